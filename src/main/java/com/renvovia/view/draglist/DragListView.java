/*
 * Lets the user reorder steps by dragging. A long press marks the row in the adapter. While a row
 * is marked, touches skip normal list scrolling, and each move shifts the marked row to the
 * position under the finger. Lifting clears the mark and rebuilds sb from the new order.
 */
package com.renvovia.view.draglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A long press picks a row up, moving the finger carries it, lifting drops it. After a drop sb
 * holds the StepSNs in their new order, joined by commas.
 */
public class DragListView extends ListView implements AdapterView.OnItemLongClickListener {
	/**
	 * Stays null until the first drop. Example: StepSNs 7, 3 and 9 give "7,3,9".
	 */
	public StringBuffer sb;
	private DragListAdapter adapter;

	public DragListView(Context context) {
		super(context);
		setOnItemLongClickListener(this);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(this);
	}

	/**
	 * This overloads setAdapter(ListAdapter), so only a call whose argument is typed as
	 * DragListAdapter stores the adapter that dragging needs.
	 */
	public void setAdapter(DragListAdapter adapter) {
		this.adapter = adapter;
		super.setAdapter(adapter);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.draggingPosition = position;
		adapter.notifyDataSetChanged();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.draggingPosition < 0)
			return super.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (to != INVALID_POSITION && to != adapter.draggingPosition)
				adapter.move(adapter.draggingPosition, to);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			adapter.draggingPosition = -1;
			adapter.notifyDataSetChanged();
			sb = new StringBuffer();
			for (int i = 0; i < adapter.steps.size(); i++)
				sb.append(i == 0 ? "" : ",").append(adapter.steps.get(i).StepSN);
			break;
		}
		return true;
	}
}

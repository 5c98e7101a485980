/*
 * A ListView that measures to its full content height instead of scrolling.
 */
package com.renvovia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义组件（嵌套在ScrollView中时完全展开的ListView）
 * */
public class NonScrollListView extends ListView{
	
	public NonScrollListView(Context context) {  
        super(context);  
    }  
      
    public NonScrollListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    @Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        
        // Shifting right by 2 gives the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST the list takes the height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);  
    }
}

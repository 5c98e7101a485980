/*
 * Drives a MyButton from touch events by writing its fields directly: down records the start x,
 * each move shifts slide_left by the x delta, and up snaps the slider to one end; flushView then
 * clamps and redraws after every event.
 */
package com.renvovia.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 开关touch监听事件
 * */
class ButtonTouchListener implements View.OnTouchListener {
	final MyButton owner;
	ButtonTouchListener(MyButton myButton) {
		owner = myButton;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.fristx=owner.lastx=event.getX();//记下当前指针的位置
			owner.isDrag=false;//表示没有拖动
			break;
		case MotionEvent.ACTION_UP:
			// state() inverts state, so writing the opposite here leaves it on when the slider is
			// past half; e.g. max_left 60 and slide_left 40 end on, with the slider at 60.
			if(owner.slide_left>owner.max_left/2){  //滑块超过一半，切换后为开状态
				owner.state=false;
				
			}else{
				owner.state=true;
				
			}
			owner.state();
			break;
		case MotionEvent.ACTION_MOVE:
			owner.slide_left+=event.getX()-owner.lastx;
			owner.lastx=event.getX();
			if(Math.abs(event.getX()-owner.fristx)>5){
				owner.isDrag=true;
			}
			
			break;

		default:
			break;
		}
		owner.flushView();
		return false;//不消耗事件（需要点击事件等）
	}
}

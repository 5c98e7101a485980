/*
 * A toggle switch drawn from two bitmaps: the view takes the background's size and draws the slide
 * bitmap at slide_left, which runs from 0 (off) to background width minus slide width (on).
 * ButtonTouchListener moves slide_left while dragging and settles the state on release, and
 * onClick toggles only when no drag happened; both end in state(), which flips state and snaps the
 * slider to the matching end. init() must run before measuring, drawing or setState, since they
 * read the bitmaps.
 */
package com.renvovia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvovia.R;
import com.renvovia.tool.LogUtils;

/**
 * 自定义view（开关）
 * */
public class MyButton extends View implements View.OnClickListener{
	private Bitmap background;  //开关背景
	private Bitmap slide;    //开关按钮

	float slide_left=0;//按钮只能在0~max_left之间移动
	/**
	 * Assigned only in flushView, so it stays 0 until the first touch event.
	 */
	int max_left;
	
	private Paint paint;
	
	float fristx,lastx;
	boolean state;
	boolean isDrag=false;//是否正在拖动
	

	public boolean isState() {
		return state;
	}

	public void setState(boolean flag) {
		state = flag;
		if(!state){ //当前处于关
			slide_left=0;
		}else{  //当前处于开
		    slide_left=background.getWidth()-slide.getWidth();
		}	
		invalidate();
	}

	public MyButton(Context context) {
		super(context);
		init();
	}

	public MyButton(Context context, AttributeSet attributeSet) {
		super(context,attributeSet);
		// Reads a boolean state attribute in the android namespace, defaulting to off; setState
		// runs after init so the bitmaps exist for placing the slider.
		state=attributeSet.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "state", false);
		init();
		setState(state);
	}
	public MyButton(Context context, AttributeSet attributeSet,int defStyle) {
		super(context,attributeSet,defStyle);
		init();
	}
	
	
	
	//刷新界面，调用 invalidate();会回调onDraw();
	public void flushView(){
		// Recomputed on each call; e.g. a 100-wide background and a 40-wide slide give 60, so
		// slide_left is kept within 0 to 60.
		max_left=background.getWidth()-slide.getWidth();

		//确保按钮移动只在一定范围
		slide_left=slide_left>0?slide_left:0;
		slide_left=slide_left>max_left?max_left:slide_left;
		
		//刷新绘制
		invalidate();
	}
	
	/**
	 * 初始化
	 */
	public void init(){
		background = BitmapFactory.decodeResource(getResources(),R.drawable.my_button_bg);
		slide = BitmapFactory.decodeResource(getResources(),R.drawable.my_button_slide);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		
		this.setOnClickListener(this);
		this.setOnTouchListener(new ButtonTouchListener(this));

	}
	
	/**
	 * 绘制图片
	 */
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(background, 0,0, paint);	
		canvas.drawBitmap(slide, slide_left,0, paint);
	}
	
	/**
	 * 设置控件大小
	 */
	protected void onMeasure(int widthMeasure,int heightMeasure){
		setMeasuredDimension(background.getWidth(), background.getHeight());
	}
	
	//点击事件只在没有滑动事件时触发
		public void onClick(View v) {
			if(!isDrag){
				LogUtils.i("========isDrag======");
				state();
			}
			
		}

		//抽出一个切换开关状态的方法
		public void state(){
			if(state){    //当前处于开
				slide_left=0;
			}else{    //当前处于关
				slide_left=background.getWidth()-slide.getWidth();
			}
			state=!state;
			invalidate();
		}
		//空实现（交给子类覆盖）
		public void checked(){}
}

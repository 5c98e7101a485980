/*
 * Manages the members of one wedding plan, whose PlanSN comes from the launching Intent. onCreate
 * requests the member list, and showMenu opens a popup with two actions for a chosen member.
 * handleMenuClick then sends either a role toggle or a removal request. All three requests go
 * through httpNewGet and share one requestType field, which parserJson reads to tell a list
 * response from an action result, so it matches only the latest request sent. amigos, filled by
 * the list response, is what both actions index and what the adapter draws.
 */
package com.renvovia;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanAmigoListFormModel;
import com.renvovia.formmodel.PlanAmigoRemoveWFormModel;
import com.renvovia.formmodel.PlanAmigoRoleWFormModel;
import com.renvovia.reflection.JsonpMsg;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlanAmigoListViewModel;

import java.util.ArrayList;
import java.util.List;

public class PersonnelManageActivity extends BaseInternetActivity implements OnClickListener{

	private TextView titleView;
	private ImageButton backButton;
	
	private ListView memberList;
	private List<PlanAmigoListViewModel.PlanAmigoPartModel> amigos;
	private PlanAmigoAdapter memberAdapter;
	private String planSN;
	private List<String> menuItems;
	private PopupWindow popupWindow;
	private RoleMenuAdapter roleAdapter;
	
	/**
	 * These values are distinct so parserJson can branch on requestType, which loadMembers sets to
	 * 1 before sending the first request.
	 */
	private int REQUEST_LIST=1;
	private int REQUEST_REMOVE=2;
	private int REQUEST_ROLE=3;
	private int requestType;
	private int removeIndex;
	/**
	 * The popup's vertical offset is location[1] plus 25 dp; nothing in this class writes to this
	 * array, and it is package-visible.
	 */
	int[] location = new int[2];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.memberlistview);
		
		titleView=(TextView) findViewById(2131296536);
		titleView.setText("人员管理");
		backButton=(ImageButton) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(this);
		memberList=(ListView) findViewById(R.id.listAll);
		menuItems=new ArrayList<String>();
		// Menu row order maps to handleMenuClick: row 0 toggles the role and row 1 removes the
		// member.
		menuItems.add("设为管理员/平民");
		menuItems.add("移除我的婚礼计划");
		planSN=getIntent().getStringExtra("PlanSN");
		loadMembers();
	}
	
		//设置菜单，位置。
		final void showMenu(final int index){
			// index is the member's position in amigos. A new popup and adapter are built on every
			// call, and dismissPopup clears the field so a dismissed popup is never reused.
			View contentView = View.inflate(this, R.layout.shareview, null);
			ListView right = (ListView) contentView.findViewById(R.id.lvShareMenu);
			right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> adapter, View view, int position,
						long id) {
					dismissPopup();
					// The menu row is passed first and the member position second, matching the
					// parameters of handleMenuClick.
					handleMenuClick(position,index);
				}
			});		
			roleAdapter = new RoleMenuAdapter(this, menuItems,this);
			right.setAdapter(roleAdapter);		
			//获取这个窗口的实例 
			popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,  
			        LayoutParams.WRAP_CONTENT, true); 
			popupWindow.setFocusable(true);
			ColorDrawable dw = new ColorDrawable(0x00000000);
			popupWindow.setBackgroundDrawable(dw);
			int paddingTop = DensityUtils.dip2px(this, 25);
			int paddingRight = DensityUtils.dip2px(this, 20);
			// With RIGHT|TOP gravity the x offset counts in from the right edge, so the popup sits
			// 20 dp from the right and 25 dp below location[1].
			popupWindow.showAtLocation(memberList, Gravity.RIGHT|Gravity.TOP, paddingRight, location[1] + paddingTop);
			
			//增加动画效果
			ScaleAnimation animation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(300);
			AlphaAnimation alpha = new AlphaAnimation(0.5f,1.0f);
			alpha.setDuration(300);
			AnimationSet animationset = new AnimationSet(false);
			animationset.addAnimation(animation);
			animationset.addAnimation(alpha);
			contentView.startAnimation(animationset);
		}

		
		private void handleMenuClick(int index,int postion){			
			switch (index) {
			case 0://设置管理员或平民
				LogUtils.i("========="+"设置管理员或平民"+"========"+postion);
				toggleRole(postion);
				break;
			case 1://移除我的婚礼计划
				LogUtils.i("========="+"移除我的婚礼计划"+"========"+postion);
				removeMember(postion);	
				break;			
			case 2://私聊			
				LogUtils.i("========="+"私聊"+"========"+postion);
				break;	
			}
		}
	
	 /**
	  * 请求删除这个客户想成为我的WeddingPlan成员
	  * @param index
	  */
	 private void removeMember(int index) {
		 PlanAmigoRemoveWFormModel removeWFormModel=new PlanAmigoRemoveWFormModel();
		 // For amigos [A, B, C] and index 1, B's AccountSN is sent, and an OK response leaves [A,
		 // C].
		 removeWFormModel.AccountSN=amigos.get(index).AccountSN;
		 removeWFormModel.PlanSN=planSN;
		 removeWFormModel.Stamp=RenvoViaApplication.getStamp();
		 removeWFormModel.Token=RenvoViaApplication.getToken();
		 requestType=REQUEST_REMOVE;
		 // The entry leaves amigos only on an OK response, when the adapter is notified.
		 removeIndex=index;
		 String params=JavaBeanToURLUtils.getParamToString(removeWFormModel);
		 sendRequest(removeWFormModel.getKey(), params);
	 }
	 
	 /**
	  * 请求设置客户是否为管理员
	  */
	 private void toggleRole(int index) {
		 PlanAmigoRoleWFormModel roleWFormModel=new PlanAmigoRoleWFormModel();
		 roleWFormModel.AccountSN=amigos.get(index).AccountSN;
		 roleWFormModel.PlanSN=getIntent().getStringExtra("PlanSN");
		 // RoleType 2 becomes 3 and 3 becomes 2. Any other value leaves the form's RoleType as the
		 // new model holds it, and that value is still copied onto the member.
		 if (amigos.get(index).RoleType == 2) {
			 roleWFormModel.RoleType=3;
		} else if (amigos.get(index).RoleType == 3) {
			roleWFormModel.RoleType=2;
		}
		 //在这里修改
		amigos.get(index).RoleType=roleWFormModel.RoleType;
        roleWFormModel.Stamp = RenvoViaApplication.getStamp();	
        roleWFormModel.Token = RenvoViaApplication.getToken();
        requestType=REQUEST_ROLE;
        
		String params=JavaBeanToURLUtils.getParamToString(roleWFormModel);
		sendRequest(roleWFormModel.getKey(), params);
	 }
	 
	  
	 /**
	  * 请求PlanID下成员信息
	  */
	public void loadMembers() {
			PlanAmigoListFormModel amigoListFormModel=new PlanAmigoListFormModel();
			amigoListFormModel.Page=1;
			amigoListFormModel.PlanSN=getIntent().getStringExtra("PlanSN");
			amigoListFormModel.Stamp=RenvoViaApplication.getStamp();
			amigoListFormModel.Token=RenvoViaApplication.getToken();
			requestType=REQUEST_LIST;
			String params=JavaBeanToURLUtils.getParamToString(amigoListFormModel);
			sendRequest(amigoListFormModel.getKey(), params);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.buttonBack:
			finish();
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	public void sendRequest(String url,String params) {
		this.httpNewGet(url, params);
	}
	
	public void dismissPopup(){
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
			// Nulling the field makes later dismissPopup calls do nothing until showMenu builds a
			// new popup.
			popupWindow = null;
		}
	}


	@Override
	public void parserJson(String result) {
		if (!StringUtils.isEmpty(result)) {
			if (requestType==REQUEST_LIST) {
				PlanAmigoListViewModel amigoListViewModel = ParserJsonUtils.parserJson(result, PlanAmigoListViewModel.class, this);
				// 如果返回的数据为空,不填充
				if (amigoListViewModel != null) {
					amigos = amigoListViewModel.Amigos;
					memberAdapter = new PlanAmigoAdapter(this, amigos, this);
					memberList.setAdapter(memberAdapter);
			
				}
			}
			if (requestType==REQUEST_REMOVE||requestType==REQUEST_ROLE) {
				JsonpMsg msg=ParserJsonUtils.parserJson(result);
				if (msg!=null) {
					// Codes are matched ignoring case; a code other than OK or ERROR shows nothing
					// and leaves the list as it is.
					if (msg.Code.equalsIgnoreCase("OK")) {
						if (requestType==REQUEST_REMOVE) {
							amigos.remove(removeIndex);
							RenvoViaApplication.showToast("移除成功");
						} else {
							RenvoViaApplication.showToast("设置成功");
						}
						// memberAdapter exists only after a list response. This redraws the change
						// made to amigos.
						memberAdapter.notifyDataSetChanged();
					}else if (msg.Code.equalsIgnoreCase("ERROR")){
						RenvoViaApplication.showToast(msg.Message);
					}
				}
			}
		}
	}
}

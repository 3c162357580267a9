/*
 * Adapts a list of property maps into Android list rows and handles the follow toggle for each
 * one. getView fills a recycled row from the map: first image, follow icon, name, average price,
 * label and up to three feature tags. Clicking the icon calls Addguanzhu, which issues a GET
 * request; the response handler stores the returned "attion" flag in the map and calls
 * notifyDataSetChanged to redraw. When showdiolg reports true for a successful response,
 * setAction(0, 0) is passed to the registered OnAddClickListener instead of updating the map.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterLoupan extends BaseAdapter {

	private List<Map<String, String>> mList;
	private Context mContext;
	/**
	 * This field is overwritten by each getView call and refers only to the row being filled.
	 */
	ViewHolder viewHolder = null;
	/**
	 * The uid is placed straight after Configs.ATTENTION in the follow URL.
	 */
	private String uid ;
	
	public AdapterLoupan(Context mContext,List<Map<String, String>> mList, String uid) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		this.uid = uid;
	}

	@Override
	public int getCount() {
		// A null list becomes an empty one, giving a count of 0. Later calls use this new list,
		// not the caller's.
		if (mList==null) {
			mList = new ArrayList<Map<String,String>>();
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the position itself, boxed, rather than the item map.
		return getItemId(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, 
			ViewGroup parent) {
		
		final int authenService = (int) SharedPrefsUtil.get(mContext, "Authen", -1);
		
		// Recycled rows keep the previous item's state, so each field below is explicitly reset.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_loupan, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Only the first image entry is used, with BASE_URL prepended. The view is hidden when
		// nothing is parsed.
		List<Map<String, String>> listImg = CommonUtils.parseListMaps(mList.get(position).get("product_img"));
		if (listImg.size()!=0) {
			viewHolder.ivTupian.setVisibility(View.VISIBLE);
			ImageLoadUtils.getImageLoadUtils().displayImage(
					Configs.BASE_URL+listImg.get(0).get("img"), viewHolder.ivTupian);
		}else {
			viewHolder.ivTupian.setVisibility(View.GONE);
		}
		
		
		
		// Without an "attion" value the click only shows a toast asking the user to log in, and no
		// request is sent.
		if (mList.get(position).get("attion")!=null) {
			
			// 1 means followed and selects guanzhu_bai. Any other number selects guanzhu.
			if (Integer.parseInt(mList.get(position).get("attion"))==1) {
				
				viewHolder.ivGuanzhu.setImageResource(R.drawable.guanzhu_bai);
			}else {
				viewHolder.ivGuanzhu.setImageResource(R.drawable.guanzhu);
			}
			
				
			viewHolder.ivGuanzhu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The flag is read when clicked, so it reflects the last value a response
					// stored. Example: "0" sends status 1 and shows guanzhu_bai at once. A
					// non-numeric value makes parseInt throw.
					if (Integer.parseInt(mList.get(position).get("attion"))==1) {
						Addguanzhu(position,2);
						((ImageView) arg0).setImageResource(R.drawable.guanzhu);
					}else {
						Addguanzhu(position,1);
						((ImageView) arg0).setImageResource(R.drawable.guanzhu_bai);
					}
				}
			});
		}else {
			viewHolder.ivGuanzhu.setImageResource(R.drawable.guanzhu);
			viewHolder.ivGuanzhu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					ToastUtils.showLong(mContext, "请先登录");
				}
			});
		}

		// 楼盘名称
		viewHolder.tvLoupanname.setText("" + mList.get(position).get("product_name"));
				

		// 均价与简介
		
		if (TextUtils.isEmpty(mList.get(position).get("average_price"))) {
			viewHolder.tvJiage.setVisibility(View.GONE);
		}else {
			viewHolder.tvJiage.setVisibility(View.VISIBLE);
			viewHolder.tvJiage.setText("均价:"+mList.get(position).get("average_price"));
		}
		
		viewHolder.tvNeirong.setText("" + mList.get(position).get("label"));

		// 此楼盘所拥有的特色信息
		List<Map<String, String>> listTese = CommonUtils.parseListMaps(mList.get(position).get("features"));

		// Clearing first keeps a recycled row from piling up tags from earlier items.
		viewHolder.llTese.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A single LayoutParams instance is shared by all tags: 15 pixels above and 10 pixels to
		// the right, laying them out side by side.
		layoutParams.setMargins(0, 15, 10, 0);
		
		int size = listTese.size();
		// At most three features are examined. Any of those whose type_name is the string "null"
		// is dropped, so a row can show fewer than three tags.
		if (size > 3) {
			size= 3;
		}
		
		for (int i = 0; i < size; i++) {
			if (!listTese.get(i).get("type_name").equals("null")) { // 过滤
																	// 没用的特色字段
				final TextView tvTese = new TextView(mContext);
				
				tvTese.setText("" + listTese.get(i).get("type_name"));
				// Width is in pixels. Text size 13 is in scaled pixels.
				tvTese.setWidth(90);
				tvTese.setTextColor(Color.parseColor("#ffffff"));
				tvTese.setGravity(Gravity.CENTER);
				tvTese.setBackgroundResource(R.drawable.cheng);
				tvTese.setTextSize(13);

				tvTese.setLayoutParams(layoutParams);

				viewHolder.llTese.addView(tvTese);

			}

		}

		return convertView;
	}
	

	 /**
	  * stastu is 1 to follow and 2 to unfollow. For item id "12" and stastu 1, the URL ends in uid
	  * + "pid/12/status/1".
	  */
	 private void Addguanzhu(final int position,int stastu)
	 {
		 RequestListener listener=new RequestListener() {
			
			@Override
			public void requestSuccess(String response) {
				// An empty body is ignored, and the icon stays as the click left it.
				if (!TextUtils.isEmpty(response)) {
					
					JLog.e(response);
					try {
						JSONObject mJSONObject=new JSONObject(response);
					
						int result=mJSONObject.getInt("result");
						int attion=mJSONObject.getInt("attion");

						String label=mJSONObject.getString("label");
						JLog.e(response+"---"+label);
						
						// showdiolg is called on every parsed response, before result is examined.
						boolean log=AotherLoginUtile.showdiolg(mContext, label);
						
						if (result==0) {
							ToastUtils.showLong(mContext, "关注失败");
							notifyDataSetChanged();
						}else if (result==1) {
							
							// A true result sends position 0 and add 0 to the listener, and the
							// map is not updated.
							if (log) {
								setAction(0, 0);
							}else {
								// The row's flag is taken from the server's attion, not from the
								// status that was requested.
								mList.get(position).put("attion", ""+attion);
								if (attion==1) {
									ToastUtils.showLong(mContext, "已经关注");
									notifyDataSetChanged();
								}else {
									ToastUtils.showLong(mContext, "已经取消关注");
									notifyDataSetChanged();
								}
							}
							
							
						}else if (result==2) {
							// No redraw happens here, so the icon can differ from the map's flag
							// until the next redraw.
							ToastUtils.showLong(mContext, "关注返回信息为空");
						}
						
					} catch (JSONException e) {
						// A parse failure is only printed: no toast and no redraw, so the icon
						// keeps its clicked state.
						e.printStackTrace();
					}  
					
				}
			}
			
			@Override
			public void requestError(VolleyError error) {
				// A network error shows a message and redraws, putting the icon back to the map's
				// value.
				ToastUtils.showLong(mContext,	VolleyErrorHelper.getMessage(error, mContext));
				notifyDataSetChanged();
			}
		};
		IRequest.get(mContext, Configs.ATTENTION+uid+"pid/"+mList.get(position).get("id")+"/status/"+stastu, listener);
	 }
	 
	/**
	 * ButterKnife.bind fills these fields through AdapterLoupan's ViewBinder, using the annotated
	 * ids.
	 */
	static class ViewHolder {
		@Bind(R.id.iv_tupian)
		ImageView ivTupian;
		@Bind(R.id.ll_tese)
		LinearLayout llTese;
		@Bind(R.id.tv_jiage)
		TextView tvJiage;
		@Bind(R.id.tv_loupanname)
		TextView tvLoupanname;
		@Bind(R.id.tv_neirong)
		TextView tvNeirong;
		@Bind(R.id.iv_guanzhu)
		ImageView ivGuanzhu;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Stays null until setOnAddClickListener is called. setAction skips the call while it is null.
	 */
	OnAddClickListener onItemAddClick;

	private void setAction(int possition,int add) {
		if (onItemAddClick != null) {
			onItemAddClick.onItemClick(possition,add);
		}
	}

	public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
		this.onItemAddClick = onItemAddClick;
	}

	/**
	 * Receives a position and an add code. The shown code only ever sends (0, 0).
	 */
	public interface OnAddClickListener {
		void onItemClick(int position, int add);
	}
	
}

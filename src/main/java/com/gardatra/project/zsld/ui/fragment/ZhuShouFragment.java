/*
 * Drives the assistant tab. It inflates the layout, asks the server for the current user's
 * profile, and uses the reply to choose which shortcut rows are visible and which items fill the
 * gvMenu grid. The request is made in onCreateView and again whenever a Login, RenZheng or ShuaXin
 * event arrives on EventBus, each time with the id stored through SharedPrefsUtil. A successful
 * reply goes through doGeRenDataSuccess. That method caches profile values in preferences and in
 * the fields that onClick later reads to decide whether navigation is allowed. Both click paths,
 * the row views and the grid items, end by adding the stored uid to the chosen intent and starting
 * it.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.bean.ShuaXin;
import com.gardatra.project.zsld.bean.inLogin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.AddShengqingActivity;
import com.gardatra.project.zsld.ui.activity.BaokeActivity;
import com.gardatra.project.zsld.ui.activity.DaiBanShiWuActivity;
import com.gardatra.project.zsld.ui.activity.DaiBan_SWActivity;
import com.gardatra.project.zsld.ui.activity.FangYuanGLActivity;
import com.gardatra.project.zsld.ui.activity.FangYuanMyActivity;
import com.gardatra.project.zsld.ui.activity.GSYejiRibaoActivity;
import com.gardatra.project.zsld.ui.activity.GerenZhongxinActivity;
import com.gardatra.project.zsld.ui.activity.LouPanHuiBaoActivity;
import com.gardatra.project.zsld.ui.activity.MainBaobeiActivity;
import com.gardatra.project.zsld.ui.activity.MainChenjiaoActivity;
import com.gardatra.project.zsld.ui.activity.MainKuhuBenActivity;
import com.gardatra.project.zsld.ui.activity.MainTeamActivity;
import com.gardatra.project.zsld.ui.activity.TongzhiFankuiActivity;
import com.gardatra.project.zsld.ui.activity.TuiGuangActivity;
import com.gardatra.project.zsld.ui.adapter.MenuAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.widget.ScrollGridView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuShouFragment extends Fragment {
	/**
	 * Holds the authentication status from the last parsed profile reply. It stays 0 until a reply
	 * is parsed, so taps made before then fall into the case 0 branches of onClick and show a
	 * toast.
	 */
	private int Authen;
	/**
	 * Copied from the profile reply and passed as extras when MainChenjiaoActivity is opened. They
	 * are null until a reply has been parsed.
	 */
	String reported, reporteds, customer;
	private String gs;
	
	@Bind(R.id.gvMenu)
	ScrollGridView gvMenu;
	
	private MenuAdapter mMenuAdapter;
	/**
	 * Shared with mMenuAdapter. doGeRenDataSuccess clears and refills this same list and then
	 * notifies the adapter, so it must stay the same instance.
	 */
	private List<Map<String, String>> menuData;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_zhushou, container, false);
		// Binding must happen before gvMenu.setAdapter below, which would otherwise find the field
		// null. The EventBus registration is undone in onDestroyView, so its lifetime matches the
		// view's.
		ButterKnife.bind(this, view);
		EventBus.getDefault().register(this);
		// If no id is stored, this defaults to a single space, so the request path ends in "id/ ".
		String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
		changeview(uid);
		
		menuData = new ArrayList<>();
		mMenuAdapter = new MenuAdapter(getActivity(), menuData);
		gvMenu.setAdapter(mMenuAdapter);
		
		// The type number the adapter reports matches the "type" string that doGeRenDataSuccess
		// puts in each item. Types 0 to 4 open the same activities as the huopanjiaru, fangyuan,
		// gongsiribao, loupanhuibao and baobeiduijie rows. Any other type leaves intent null and
		// nothing opens.
		mMenuAdapter.setMemukListener(new MenuAdapter.MemukListener() {
			@Override
			public void onClick(int type) {

                Intent intent = null;

				switch (type) {
					case 0:
						intent = new Intent(getActivity(), DaiBanShiWuActivity.class);
						break;
					case 1:
                        intent = new Intent(getActivity(), FangYuanGLActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), GSYejiRibaoActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), LouPanHuiBaoActivity.class);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), DaiBan_SWActivity.class);
                        break;
                    default:
				}

                if (intent != null) {
                    // The uid extra defaults to an empty string here, unlike the single space used
                    // when building the request.
                    String uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }
			}
		});
		
		return view;
	}
	
	
	
	/**
	 * 更换相对应的显示
	 * 
	 * @param uid
	 */
	private void changeview(final String uid) {

		// Parses "result" and "label" from a non-empty body. Result 1 goes on to
		// doGeRenDataSuccess, 0 and 2 only show a toast, and any other value changes nothing.
		RequestListener listener = new RequestListener() {
			
			@Override
			public void requestSuccess(String json) {
				
				if (!TextUtils.isEmpty(json)) {
					JLog.e(json);
					JSONObject mJSONObject;
					try {
						mJSONObject = new JSONObject(json);
						int result = mJSONObject.getInt("result");
						String label = mJSONObject.getString("label");
						
						// The label is handed to AotherLoginUtile.showdiolg for every reply that
						// parses, before result is examined.
						AotherLoginUtile.showdiolg(getActivity(), label);
						
						if (result == 0) {
							ToastUtils.showLong(getActivity(), "个人信息获取失败");
						} else if (result == 1) {
							
							doGeRenDataSuccess(json);
						} else if (result == 2) {
							ToastUtils.showLong(getActivity(), "个人信息为空");
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					
				}
				
			}
			
			@Override
			public void requestError(VolleyError e) {
				// On a network failure, the toast text comes from VolleyErrorHelper.
				ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
			}
		};
		// The path is Configs.PERSONAL followed by "id/" and the uid. For example, uid "42"
		// requests PERSONAL plus "id/42".
		IRequest.get(getActivity(), Configs.PERSONAL + "id/" + uid, listener);
	}
	
	/**
	 * 解析个人信息
	 * 
	 * @param result
	 */
	private void doGeRenDataSuccess(String result) {
		
		// parseMaps reads the "data" object of the reply into a string map. The llt_fangyuan check
		// skips the whole update once unbind has nulled the fields, for example when a reply
		// arrives after onDestroyView.
		HashMap<String, String> map = CommonUtils.parseMaps("data", result);
		
		if (null != map && llt_fangyuan != null) {
			String landline = map.get("cell_phone");
			// The "business" value is kept in life_time and decides below whether the 楼盘汇报 row and
			// menu item appear.
			String life_time = map.get("business");
			String img_url = map.get("img_url");
            String company_name = map.get("company_name");
			String profession = map.get("profession");
			String partner = map.get("partner");
			customer = map.get("customer");
			reported = map.get("reported");
			reporteds = map.get("reporteds");
            String hbsh = map.get("hbsh");
            String city = map.get("city");
            // Saved to preferences here and read back from preferences further down to decide the
            // 公司日报 row.
            SharedPrefsUtil.put(getActivity(), "report1", map.get("report1"));

			// Appending "" turns a missing key into the string "null" instead of null. For
			// example, an absent feedback key gives "null".
			String feedback = map.get("feedback") + "";
			String agency = map.get("agency") + "";
			String report = map.get("report") + "";

            SharedPrefsUtil.put(getActivity(), "hbsh", hbsh);

            SharedPrefsUtil.put(getActivity(), "mainphone", landline);
			SharedPrefsUtil.put(getActivity(), "company_name", company_name);
            SharedPrefsUtil.put(getActivity(), "city", city);

			// 1:表示认证成功 3:表示正在认证
			Authen = Integer.parseInt(map.get("Authen"));
            // Authen is parsed just above with parseInt. A missing or non-numeric value throws
            // NumberFormatException, which the separate catch in changeview handles.
            gs = map.get("gs");
			// Persisted so that the llt_wodebaobei branch of onClick can check the status from
			// preferences instead of this field.
			SharedPrefsUtil.put(getActivity(), "Authen", Authen);

			String userName ;
			// Only status 1 stores the real name, sets the inlogin flag and posts an inLogin
			// event. Otherwise nick_name is used. Either name ends up saved as user_name at the
			// end of this method.
			if (Authen == 1) {
                userName = map.get("real_name") + "";
				SharedPrefsUtil.put(getActivity(), "user_name", userName);
				SharedPrefsUtil.put(getActivity(), "inlogin", true);
				EventBus.getDefault().post(new inLogin());
			} else {
                userName = map.get("nick_name") + "";
			}

            // The grid is rebuilt from scratch on each reply, and 伙伴加入 (type 0) is always added
            // first. For example, management "1", report1 "0", business "1" and gs "0" give types
            // 0, 1, 3 and 4, with the 公司日报 row invisible.
            menuData.clear();

            Map<String, String> item1 = new HashMap<>();
            item1.put("icon", "2130837692");
            item1.put("name", "伙伴加入");
            item1.put("type", "0");
            menuData.add(item1);

			// management comes from preferences with default "0", not from this reply.
			String management = (String) SharedPrefsUtil.get(getActivity(), "management", "0");

            if (management.equals("1")) {
                llt_fangyuan.setVisibility(View.VISIBLE);

                Map<String, String> it = new HashMap<>();
                it.put("icon", "2130837674");
                it.put("name", "房源管理");
                it.put("type", "1");
                menuData.add(it);
            } else {
                // INVISIBLE hides the row but keeps its space in the layout.
                llt_fangyuan.setVisibility(View.INVISIBLE);
			}

            String report1 = (String) SharedPrefsUtil.get(getActivity(), "report1", " ");
            // Only an exact "0" hides the row. A missing value reads back as the " " default and
            // shows it.
            if (report1.equals("0")) {
                llt_gongsiribao.setVisibility(View.INVISIBLE);
            } else {
                llt_gongsiribao.setVisibility(View.VISIBLE);

                Map<String, String> it = new HashMap<>();
                it.put("icon", "2130837683");
                it.put("name", "公司日报");
                it.put("type", "2");
                menuData.add(it);
            }

			// Calling equals on the constant tolerates a missing key: an absent business or gs
			// value counts as not matching, so the row is hidden.
			if ("1".equals(life_time)) {
				llt_loupanhuibao.setVisibility(View.VISIBLE);

                Map<String, String> it = new HashMap<>();
                it.put("icon", "2130837788");
                it.put("name", "楼盘汇报");
                it.put("type", "3");
                menuData.add(it);
			} else {
				llt_loupanhuibao.setVisibility(View.INVISIBLE);
			}

            if ("0".equals(gs)) {
                llt_baobeiduijie.setVisibility(View.VISIBLE);

                Map<String, String> it = new HashMap<>();
                it.put("icon", "2130837608");
                it.put("name", "报备对接");
                it.put("type", "4");
                menuData.add(it);
            } else {
                llt_baobeiduijie.setVisibility(View.INVISIBLE);
            }

            // Notifying after the refill makes the grid redraw with the new item list.
            mMenuAdapter.notifyDataSetChanged();
			SharedPrefsUtil.put(getActivity(), "user_name", userName);
		}
		
	}
	
	@OnClick(
			 { R.id.llt_fangyuan, R.id.llt_baobeikehu, R.id.llt_wodebaobei, R.id.llt_wodechegnjiao,
			  R.id.llt_wodekehuben, R.id.llt_fankui, R.id.llt_team, R.id.llt_xinxi, R.id.llt_wodefangyuan,
			   R.id.llt_tuiguang, R.id.llt_gongsiribao, R.id.llt_loupanhuibao, R.id.llt_huopanjiaru, R.id.llt_baobeiduijie })
	public void onClick(android.view.View view) {
		
		Intent intent = null;

		switch (view.getId()) {
			case R.id.llt_fangyuan: {
				intent = new Intent(getActivity(), FangYuanGLActivity.class);
				break;
			}
			case R.id.llt_baobeikehu: {
				if (Authen == 1) {
					intent = new Intent(getActivity(), BaokeActivity.class);
				} else {
					switch (Authen) {
						case 0:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 1:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 2:
							intent = new Intent(getActivity(), AddShengqingActivity.class);
							break;
						case 3:
							ToastUtils.showLong(getActivity(), "您的账户正在等待审核，请勿重复此操作");
							break;
						default:
							break;
					}
				}
				break;
			}
			case R.id.llt_wodebaobei: {
				// Reads the persisted status, which defaults to -1 when never stored, so this row
				// ignores the field. The rele_name extra is the stored user_name.
				int Auten = (Integer) SharedPrefsUtil.get(getActivity(), "Authen", -1);
				if (Auten == 1) {
					intent = new Intent(getActivity(), MainBaobeiActivity.class);
					String rele_name = (String) SharedPrefsUtil.get(getActivity(), "user_name", "");
					intent.putExtra("rele_name", rele_name);
				} else {
					ToastUtils.showLong(getActivity(), "请先成为认证会员");
				}
				break;
			}
			case R.id.llt_wodechegnjiao: {
				if (Authen == 1) {
					intent = new Intent(getActivity(), MainChenjiaoActivity.class);
					// Passes the three values cached from the last profile reply. They are null if
					// no reply has been parsed yet.
					intent.putExtra("customer", customer);
					intent.putExtra("reported", reported);
					intent.putExtra("reporteds", reporteds);
				} else {
					switch (Authen) {
						case 0:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 1:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 2:
							intent = new Intent(getActivity(), AddShengqingActivity.class);
							break;
						case 3:
							ToastUtils.showLong(getActivity(), "您的账户正在等待审核，请勿重复此操作");
							break;
						default:
							break;
					}
				}
				break;
			}
			case R.id.llt_wodekehuben: {
				if (Authen == 1) {
					intent = new Intent(getActivity(), MainKuhuBenActivity.class);
				} else {
					switch (Authen) {
						case 0:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 1:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 2:
							intent = new Intent(getActivity(), AddShengqingActivity.class);
							break;
						case 3:
							ToastUtils.showLong(getActivity(), "您的账户正在等待审核，请勿重复此操作");
							break;
						default:
							break;
					}
				}
				break;
			}
			case R.id.llt_fankui: {
				// Here only status 1 opens the activity, and every other status shows the same
				// toast.
				if (Authen == 1) {
					intent = new Intent(getActivity(), TongzhiFankuiActivity.class);
				} else {
					ToastUtils.showLong(getActivity(), "请点击用户头像认证！");
				}
				break;
			}
			case R.id.llt_team: {
				if (Authen == 1) {
					intent = new Intent(getActivity(), MainTeamActivity.class);
				} else {
					switch (Authen) {
						case 0:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 1:
							ToastUtils.showLong(getActivity(), "请先前往认证！");
							break;
						case 2:
							intent = new Intent(getActivity(), AddShengqingActivity.class);
							break;
						case 3:
							ToastUtils.showLong(getActivity(), "您的账户正在等待审核，请勿重复此操作");
							break;
						default:
							break;
					}
				}
				break;
			}

			case R.id.llt_wodefangyuan: {
                // Starts the activity directly, without the uid extra. intent stays null, so the
                // shared tail below is skipped.
                startActivity(new Intent(getActivity(), FangYuanMyActivity.class));
				break;
			}
			case R.id.llt_tuiguang: {
				intent = new Intent(getActivity(), TuiGuangActivity.class);
				break;
			}
			case R.id.llt_xinxi: {
				intent = new Intent(getActivity(), GerenZhongxinActivity.class);
				break;
			}
            case R.id.llt_huopanjiaru: {
                intent = new Intent(getActivity(), DaiBanShiWuActivity.class);
                break;
            }
            case R.id.llt_gongsiribao: {
                intent = new Intent(getActivity(), GSYejiRibaoActivity.class);
                break;
            }
            case R.id.llt_loupanhuibao: {
                intent = new Intent(getActivity(), LouPanHuiBaoActivity.class);
                break;
            }
            case R.id.llt_baobeiduijie: {
                intent = new Intent(getActivity(), DaiBan_SWActivity.class);
                break;
            }
		}

        // Every intent chosen above gets the stored uid under "uid", defaulting to an empty
        // string.
        if (intent != null) {
            String uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound fields, and unregistering stops the three event handlers. A
		// later event therefore cannot call changeview for this destroyed view.
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Each of the three handlers reloads the profile with the stored id on the main thread. They
	 * differ only in the event type that triggers them.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEventLogin(Login mLogin) {
		String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
		changeview(uid);
	}
	
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEventExit(RenZheng RenZheng) {
		
		String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
		changeview(uid);
	}
	
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEventShuaXin(ShuaXin mShuaXin) {
		
		String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
		changeview(uid);
	}
	
	/**
	 * The four row fields are set by the view binder and nulled on unbind. doGeRenDataSuccess uses
	 * llt_fangyuan as the marker that the view is still bound.
	 */
	@Bind(R.id.llt_fangyuan)
	LinearLayout llt_fangyuan;
	
	@Bind(R.id.llt_gongsiribao)
	LinearLayout llt_gongsiribao;
	
	@Bind(R.id.llt_loupanhuibao)
	LinearLayout llt_loupanhuibao;

	@Bind(R.id.llt_baobeiduijie)
	LinearLayout llt_baobeiduijie;
}

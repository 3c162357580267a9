package com.gardatra.project.zsld.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.ui.fragment.FangYuanShenBiFragment;
import com.gardatra.project.zsld.ui.fragment.FangYuanShenGLFragment;
import com.gardatra.project.zsld.ui.fragment.HomeFragment;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Second-hand listings: the square and company lists, a listing's detail, and the managers' administration. */
@RunWith(RobolectricTestRunner.class)
public class FangYuanTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The square listings, opened from the home tab's button. */
    private static FangYuanGCHActivity square(MainActivity main) throws ClassNotFoundException {
        Host.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (FangYuanGCHActivity) open(main, f.getView().findViewById(R.id.tv_mendian)::performClick);
        }
        return null;
    }

    /** Taps and shows the screen that the tap starts. */
    private static Activity open(Activity from, Runnable tap) throws ClassNotFoundException {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // earlier starts, such as a permission request
        }
        tap.run();
        Activity next = Host.next(from);
        Host.settle();
        return next;
    }

    /** Each data row's texts, joined. */
    private static List<String> rows(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            rows.add(String.join(" ", Host.texts(adapter.getWrappedAdapter().getView(i, null, list))));
        }
        return rows;
    }

    private static String joined(ListView list) {
        return String.join("\n", rows(list));
    }

    private static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** The view under root of this type (and, when text is given, showing just that text). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps, then runs the looper (ButterKnife's clicks stay off until it runs). */
    private static void click(View view) {
        view.performClick();
        Host.settle();
    }

    private static void click(View root, String text) {
        click(find(root, TextView.class, text));
    }

    @Test
    public void squareListPagesAndNarrowsByCity() throws Exception {
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        ListView list = gch.findViewById(R.id.mFilterContentView);
        assertEquals(10, rows(list).size());
        assertEquals("加载更多", ((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString());

        // Load more until the last page: no row twice, and the footer says so.
        for (int i = 0; i < 5 && !"已全部加载".equals(((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString()); i++) {
            click(footer(list).findViewById(R.id.llt_jiazai));
        }
        List<String> all = rows(list);
        assertTrue(all.size() > 10);
        assertEquals(all.size(), new HashSet<>(all).size());
        assertEquals("已全部加载", ((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString());
        assertTrue(joined(list).contains("皋城小区"));
        assertFalse(joined(list).contains("滨湖名邸")); // company only
        assertFalse(joined(list).contains("天鹅湖畔") || joined(list).contains("稻香村") || joined(list).contains("赭山公寓")); // submitted, rejected, taken down

        // City menu: 芜湖 → 镜湖区.
        DropDownMenu menu = gch.findViewById(R.id.dropDownMenu);
        click(menu, "城市 \u25BE");
        DoubleListView<?, ?> cities = find(menu, DoubleListView.class, null);
        cities.getLeftListView().performItemClick(null, 1, 1);
        ((ListView) cities.getChildAt(1)).performItemClick(null, 0, 0);
        Host.settle();
        assertEquals(2, rows(list).size());
        assertTrue(joined(list).contains("镜湖公寓") && joined(list).contains("镜湖世纪城"));

        // A city without districts filters at once.
        click(menu, "城市 \u25BE");
        cities.getLeftListView().performItemClick(null, 2, 2);
        Host.settle();
        assertEquals(1, rows(list).size());
        assertTrue(joined(list).contains("皋城小区"));
    }

    @Test
    public void priceAndMoreMenusNarrowAndAFilterThatMatchesNothingEmptiesTheList() throws Exception {
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        ListView list = gch.findViewById(R.id.mFilterContentView);
        DropDownMenu menu = gch.findViewById(R.id.dropDownMenu);

        click(menu, "总价 \u25BE");
        find(menu, SingleListView.class, null).performItemClick(null, 0, 0); // 100万以下
        Host.settle();
        assertEquals(5, rows(list).size());

        click(menu, "更多 \u25BE");
        click(menu, "公寓");
        click(menu, "确定");
        assertEquals(2, rows(list).size());
        assertTrue(joined(list).contains("镜湖公寓") && joined(list).contains("包河青年城"));

        click(menu, "更多 \u25BE");
        click(menu, "商铺");
        click(menu, "确定");
        assertEquals(0, rows(list).size());
        assertEquals("已全部加载", ((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString());
        assertEquals("暂无更多房源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchBoxNarrowsTheList() throws Exception {
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        ListView list = gch.findViewById(R.id.mFilterContentView);
        EditText search = gch.findViewById(R.id.mSearch);
        search.setText("镜湖");
        shadowOf(gch).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals(2, rows(list).size());
        assertTrue(joined(list).contains("镜湖公寓") && joined(list).contains("镜湖世纪城"));
    }

    @Test
    public void companyListingsAreTheCallersCompanys() throws Exception {
        FangYuanGCHActivity guest = square(Host.launch(MainActivity.class, null));
        click(guest.findViewById(R.id.textview_right));
        assertEquals("您还没登录", ShadowToast.getTextOfLatestToast());

        Host.login("13800000001", "123456");
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        FangYuanGSActivity gs = (FangYuanGSActivity) open(gch, gch.findViewById(R.id.textview_right)::performClick);
        String company = joined(gs.findViewById(R.id.mFilterContentView));
        assertTrue(company.contains("滨湖名邸") && company.contains("翡翠花园") && company.contains("湖畔别墅"));
        assertFalse(company.contains("镜湖公寓")); // another company's
    }

    @Test
    public void detailShowsTheListingItsPicturesShareCallAndReason() throws Exception {
        MainActivity main = Host.launch(MainActivity.class, null);
        FangYuanGCHActivity gch = square(main);
        ListView list = gch.findViewById(R.id.mFilterContentView);
        int row = rows(list).indexOf(rows(list).stream().filter(s -> s.contains("翡翠花园")).findFirst().get());
        FangYuanXQActivity xq = (FangYuanXQActivity) open(gch, () -> list.performItemClick(null, row, row));
        View root = xq.getWindow().getDecorView();
        List<String> texts = Host.texts(root);
        assertTrue(texts.containsAll(List.of("翡翠花园", "出售", "150万", "两室一厅", "93㎡", "住宅", "中楼层", "王置业", "示例房产经纪公司")));
        assertFalse(texts.contains("绿城地产"));

        click(root, "查看更多︾");
        assertTrue(Host.texts(root).containsAll(List.of("绿城物业", "绿城地产", "2017-05-20", "合肥蜀山区翡翠花园")));

        ViewGroup pictures = xq.findViewById(R.id.llt_imgs);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        assertEquals(1, find(browser.getWindow().getDecorView(), ViewPager.class, null).getCurrentItem());
        browser.dismiss();

        List<BaseReq> sent = new ArrayList<>();
        MainActivity.api = new IWXAPI() {
            public boolean registerApp(String appId) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                return sent.add(req);
            }
        };
        click(xq.findViewById(R.id.shareWxTv));
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(0);
        assertEquals(Configs.GETRESOURCES + "?id=1501", share.message.mediaObject.webpageUrl);
        assertTrue(share.message.title.startsWith("翡翠花园"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(xq.findViewById(R.id.ll_call));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(call.getWindow().getDecorView()).contains("13800001591"));
        click(call.getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(xq).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800001591", dial.getDataString());

        TuijianLiyouActivity reason = (TuijianLiyouActivity) open(xq, xq.findViewById(R.id.tuijianliyou)::performClick);
        assertTrue(((TextView) reason.findViewById(R.id.tv_msg)).getText().toString().startsWith("翡翠花园：南北通透"));
    }

    /** The manager's listing administration, from the assistant tab. */
    private static FangYuanGLActivity administration() throws ClassNotFoundException {
        Host.login("13800000001", "123456");
        MainActivity main = Host.launch(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rdb_baoke)).setChecked(true);
        Host.settle();
        return (FangYuanGLActivity) open(main, main.findViewById(R.id.llt_fangyuan)::performClick);
    }

    private static ListView tab(FangYuanGLActivity gl, Class<? extends Fragment> type) {
        for (Fragment f : gl.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.ListView);
        }
        return null;
    }

    /** Taps the status label of the row showing text, and returns the dialog it opens. */
    private static View decide(ListView list, String text) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        int row = rows(list).indexOf(rows(list).stream().filter(s -> s.contains(text)).findFirst().get());
        adapter.getWrappedAdapter().getView(row, null, list).findViewById(R.id.tv_type).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void managerApprovesAndRejectsSubmittedListings() throws Exception {
        FangYuanGLActivity gl = administration();
        ListView review = tab(gl, FangYuanShenBiFragment.class);
        String submitted = joined(review);
        assertTrue(submitted.contains("翠竹园") && submitted.contains("南艳湖小区") && submitted.contains("天鹅湖畔"));
        assertFalse(submitted.contains("古城人家")); // another company's
        assertFalse(submitted.contains("稻香村")); // already rejected

        // The review side's detail.
        int row = rows(review).indexOf(rows(review).stream().filter(s -> s.contains("天鹅湖畔")).findFirst().get());
        FangYuanXQActivity xq = (FangYuanXQActivity) open(gl, ((HeaderViewListAdapter) review.getAdapter()).getWrappedAdapter().getView(row, null, review)::performClick);
        assertTrue(Host.texts(xq.getWindow().getDecorView()).contains("天鹅湖畔"));

        View dialog = decide(review, "翠竹园");
        click(dialog.findViewById(R.id.tongguo));
        click(dialog, "确定");
        assertFalse(joined(review).contains("翠竹园"));

        dialog = decide(review, "南艳湖小区");
        click(dialog.findViewById(R.id.butongguo));
        click(dialog, "确定");
        assertEquals("请选择回复", ShadowToast.getTextOfLatestToast()); // a rejection needs its reason
        click(dialog.findViewById(R.id.two));
        click(dialog, "确定");
        assertFalse(joined(review).contains("南艳湖小区"));

        // The approved listing is published: in the company's tab and the square.
        ((RadioButton) gl.findViewById(R.id.fangyuanku)).setChecked(true);
        Host.settle();
        assertTrue(joined(tab(gl, FangYuanShenGLFragment.class)).contains("翠竹园"));
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        EditText search = gch.findViewById(R.id.mSearch);
        search.setText("翠竹园");
        shadowOf(gch).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals(1, rows(gch.findViewById(R.id.mFilterContentView)).size());
    }

    @Test
    public void managerTakesAPublishedListingDown() throws Exception {
        FangYuanGLActivity gl = administration();
        ((RadioButton) gl.findViewById(R.id.fangyuanku)).setChecked(true);
        Host.settle();
        ListView published = tab(gl, FangYuanShenGLFragment.class);
        assertTrue(joined(published).contains("绿地蓝海"));
        assertTrue(rows(published).stream().allMatch(s -> s.contains("已上架")));

        View dialog = decide(published, "绿地蓝海");
        click(dialog, "下架");
        assertEquals("请选择回复", ShadowToast.getTextOfLatestToast()); // a reason is needed
        click(dialog.findViewById(R.id.one));
        click(dialog, "下架");
        assertFalse(joined(published).contains("绿地蓝海"));

        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        FangYuanGSActivity gs = (FangYuanGSActivity) open(gch, gch.findViewById(R.id.textview_right)::performClick);
        assertFalse(joined(gs.findViewById(R.id.mFilterContentView)).contains("绿地蓝海"));
    }
}

/*
 * Robolectric tests of second-hand listings: the public square list with paging, city, price and
 * more filters and a search box; the company list, which needs login; a listing's detail with its
 * pictures, WeChat share, call and recommendation reason; and a manager's review and take-down
 * tools. Tests open the square from the home tab through square() and read rows through Host.rows,
 * joined into one string for contains checks. The administration tests then open the square or
 * company list again to check that a review or take-down changed what is published there. The
 * share test swaps the static MainActivity.api for a stub that records requests.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.text;
import static com.gardatra.project.zsld.Host.find;
import static com.gardatra.project.zsld.Host.fragment;
import static com.gardatra.project.zsld.Host.fromHub;
import static com.gardatra.project.zsld.Host.open;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.rows;
import static com.gardatra.project.zsld.Host.status;
import static com.gardatra.project.zsld.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
        // The looper runs first so the home fragment's view exists when its button is looked up.
        Host.settle();
        // The home fragment is found by class on the main activity, its button tapped, and the
        // started screen returned.
        return (FangYuanGCHActivity) open(main, fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_mendian));
    }

    private static String joined(ListView list) {
        // Rows are joined by newlines so one contains check covers every row.
        return String.join("\n", rows(list));
    }

    private static View footer(ListView list) {
        // The footer is the adapter's last item, since its count includes the footer.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    @Test
    public void squareListPagesAndNarrowsByCity() throws Exception {
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        ListView list = gch.findViewById(R.id.mFilterContentView);
        // The first page holds ten rows.
        assertEquals(10, rows(list).size());
        assertEquals("加载更多", ((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString());

        // Load more until the last page: no row twice, and the footer says so.
        for (int i = 0; i < 5 && !"已全部加载".equals(((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString()); i++) {
            tap(footer(list).findViewById(R.id.llt_jiazai));
        }
        List<String> all = rows(list);
        assertTrue(all.size() > 10);
        // A set the same size as the list proves no row came back on two pages.
        assertEquals(all.size(), new HashSet<>(all).size());
        assertEquals("已全部加载", ((TextView) footer(list).findViewById(R.id.tv_jiazai)).getText().toString());
        assertTrue(joined(list).contains("皋城小区"));
        assertFalse(joined(list).contains("滨湖名邸")); // company only
        assertFalse(joined(list).contains("天鹅湖畔") || joined(list).contains("稻香村") || joined(list).contains("赭山公寓")); // submitted, rejected, taken down

        // City menu: 芜湖 → 镜湖区.
        DropDownMenu menu = gch.findViewById(R.id.dropDownMenu);
        // Menu tabs are tapped by their caption, which ends in a down-arrow character.
        tap(menu, "城市 \u25BE");
        DoubleListView<?, ?> cities = find(menu, DoubleListView.class, null);
        // Left list index 1 picks the city; index 0 in the second child list picks its district.
        cities.getLeftListView().performItemClick(null, 1, 1);
        ((ListView) cities.getChildAt(1)).performItemClick(null, 0, 0);
        Host.settle();
        // That district has two listings.
        assertEquals(2, rows(list).size());
        assertTrue(joined(list).contains("镜湖公寓") && joined(list).contains("镜湖世纪城"));

        // A city without districts filters at once.
        tap(menu, "城市 \u25BE");
        // A city at index 2 with no districts filters as soon as it is picked, with no second list
        // to tap.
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

        tap(menu, "总价 \u25BE");
        find(menu, SingleListView.class, null).performItemClick(null, 0, 0); // 100万以下
        Host.settle();
        // The lowest price band has five listings.
        assertEquals(5, rows(list).size());

        tap(menu, "更多 \u25BE");
        // Options are tapped by text and applied only on confirm, together with the price filter,
        // which leaves two rows.
        tap(menu, "公寓");
        tap(menu, "确定");
        assertEquals(2, rows(list).size());
        assertTrue(joined(list).contains("镜湖公寓") && joined(list).contains("包河青年城"));

        tap(menu, "更多 \u25BE");
        tap(menu, "商铺");
        // Switching to shops under the same price matches nothing: the list empties, the footer
        // shows done and a toast says there are no more.
        tap(menu, "确定");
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
        // The search field is given focus on the activity before the IME action fires.
        shadowOf(gch).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals(2, rows(list).size());
        assertTrue(joined(list).contains("镜湖公寓") && joined(list).contains("镜湖世纪城"));
    }

    @Test
    public void companyListingsAreTheCallersCompanys() throws Exception {
        FangYuanGCHActivity guest = square(Host.launch(MainActivity.class, null));
        // A guest tapping the company button gets a toast and no new screen.
        tap(guest.findViewById(R.id.textview_right));
        assertEquals("您还没登录", ShadowToast.getTextOfLatestToast());

        // After login a fresh main activity is launched so the square sees the session.
        Host.login("13800000001", "123456");
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        FangYuanGSActivity gs = (FangYuanGSActivity) open(gch, gch.findViewById(R.id.textview_right));
        String company = joined(gs.findViewById(R.id.mFilterContentView));
        assertTrue(company.contains("滨湖名邸") && company.contains("翡翠花园") && company.contains("湖畔别墅"));
        assertFalse(company.contains("镜湖公寓")); // another company's
    }

    @Test
    public void detailShowsTheListingItsPicturesShareCallAndReason() throws Exception {
        MainActivity main = Host.launch(MainActivity.class, null);
        FangYuanGCHActivity gch = square(main);
        ListView list = gch.findViewById(R.id.mFilterContentView);
        // The index of the first row naming the listing; get() throws if none does.
        int row = rows(list).indexOf(rows(list).stream().filter(s -> s.contains("翡翠花园")).findFirst().get());
        list.performItemClick(null, row, row);
        FangYuanXQActivity xq = (FangYuanXQActivity) opened(gch);
        View root = xq.getWindow().getDecorView();
        List<String> texts = Host.texts(root);
        // Before expanding, the basics are shown but the developer is not.
        assertTrue(texts.containsAll(List.of("翡翠花园", "出售", "150万", "两室一厅", "93㎡", "住宅", "中楼层", "王置业", "示例房产经纪公司")));
        assertFalse(texts.contains("绿城地产"));

        tap(root, "查看更多︾");
        assertTrue(Host.texts(root).containsAll(List.of("绿城物业", "绿城地产", "2017-05-20", "合肥蜀山区翡翠花园")));
        assertEquals("绿城地产", text(xq, R.id.tv_kaifashang));
        assertEquals("绿城物业", text(xq, R.id.tv_wuyegs));

        ViewGroup pictures = xq.findViewById(R.id.llt_imgs);
        // Two pictures; tapping the second opens a browser dialog showing page index 1.
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        assertEquals(1, find(browser.getWindow().getDecorView(), ViewPager.class, null).getCurrentItem());
        browser.dismiss();

        List<BaseReq> sent = new ArrayList<>();
        // The stub records each sent request instead of sending it.
        MainActivity.api = new IWXAPI() {
            public boolean registerApp(String appId) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                return sent.add(req);
            }
        };
        tap(xq.findViewById(R.id.shareWxTv));
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(0);
        // The shared link is the resources base with the listing's id as its query.
        assertEquals(Configs.GETRESOURCES + "?id=1501", share.message.mediaObject.webpageUrl);
        assertTrue(share.message.title.startsWith("翡翠花园"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);

        // With the call permission granted, confirming the dialog starts ACTION_CALL rather than a
        // dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(xq.findViewById(R.id.ll_call));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(call.getWindow().getDecorView()).contains("13800001591"));
        tap(call.getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(xq).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800001591", dial.getDataString());

        TuijianLiyouActivity reason = (TuijianLiyouActivity) open(xq, xq.findViewById(R.id.tuijianliyou));
        // The reason screen starts with the listing's name and its text.
        assertTrue(text(reason, R.id.tv_msg).startsWith("翡翠花园：南北通透"));
    }

    /** The manager's listing administration, from the assistant tab. */
    private static FangYuanGLActivity administration() throws ClassNotFoundException {
        // The manager reaches the administration through the hub's listings button.
        return (FangYuanGLActivity) fromHub("13800000001", R.id.llt_fangyuan);
    }

    private static ListView tab(FangYuanGLActivity gl, Class<? extends Fragment> type) {
        // Each tab fragment holds its list under the id ListView.
        return fragment(gl, type).getView().findViewById(R.id.ListView);
    }

    @Test
    public void managerApprovesAndRejectsSubmittedListings() throws Exception {
        FangYuanGLActivity gl = administration();
        ListView review = tab(gl, FangYuanShenBiFragment.class);
        String submitted = joined(review);
        assertTrue(submitted.contains("翠竹园") && submitted.contains("南艳湖小区") && submitted.contains("天鹅湖畔"));
        assertFalse(submitted.contains("古城人家")); // another company's
        // Rejected listings are not shown as awaiting review.
        assertFalse(submitted.contains("稻香村")); // already rejected

        // The review side's detail.
        int row = rows(review).indexOf(rows(review).stream().filter(s -> s.contains("天鹅湖畔")).findFirst().get());
        // The list's adapter is a HeaderViewListAdapter; the row is built from the wrapped
        // adapter, indexed by the row's position.
        FangYuanXQActivity xq = (FangYuanXQActivity) open(gl, ((HeaderViewListAdapter) review.getAdapter()).getWrappedAdapter().getView(row, null, review));
        assertTrue(Host.texts(xq.getWindow().getDecorView()).contains("天鹅湖畔"));

        // status() returns the status dialog's view for the named row.
        View dialog = status(review, "翠竹园");
        tap(dialog.findViewById(R.id.tongguo));
        tap(dialog, "确定");
        // Approving and confirming removes the listing from the review list.
        assertFalse(joined(review).contains("翠竹园"));

        dialog = status(review, "南艳湖小区");
        tap(dialog, "确定");
        assertEquals("请选择回复", ShadowToast.getTextOfLatestToast()); // the approval above is not carried over
        assertTrue(joined(review).contains("南艳湖小区"));
        tap(dialog.findViewById(R.id.butongguo));
        tap(dialog, "确定");
        assertEquals("请选择回复", ShadowToast.getTextOfLatestToast()); // a rejection needs its reason
        // Choosing a reason lets the rejection go through and removes the listing.
        tap(dialog.findViewById(R.id.two));
        tap(dialog, "确定");
        assertFalse(joined(review).contains("南艳湖小区"));

        // The approved listing is published: in the company's tab and the square.
        ((RadioButton) gl.findViewById(R.id.fangyuanku)).setChecked(true);
        // Checking the published tab loads its fragment, so the looper runs first.
        Host.settle();
        assertTrue(joined(tab(gl, FangYuanShenGLFragment.class)).contains("翠竹园"));
        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        EditText search = gch.findViewById(R.id.mSearch);
        search.setText("翠竹园");
        shadowOf(gch).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        // The approved listing is now found in the square by its name.
        assertEquals(1, rows(gch.findViewById(R.id.mFilterContentView)).size());
    }

    @Test
    public void managerTakesAPublishedListingDown() throws Exception {
        FangYuanGLActivity gl = administration();
        ((RadioButton) gl.findViewById(R.id.fangyuanku)).setChecked(true);
        Host.settle();
        ListView published = tab(gl, FangYuanShenGLFragment.class);
        assertTrue(joined(published).contains("绿地蓝海"));
        // Every row on the published tab shows the on-sale status.
        assertTrue(rows(published).stream().allMatch(s -> s.contains("已上架")));

        View dialog = status(published, "绿地蓝海");
        tap(dialog, "下架");
        assertEquals("请选择回复", ShadowToast.getTextOfLatestToast()); // a reason is needed
        // Picking a reason lets the take-down go through.
        tap(dialog.findViewById(R.id.one));
        tap(dialog, "下架");
        assertFalse(joined(published).contains("绿地蓝海"));

        FangYuanGCHActivity gch = square(Host.launch(MainActivity.class, null));
        FangYuanGSActivity gs = (FangYuanGSActivity) open(gch, gch.findViewById(R.id.textview_right));
        // A listing taken down no longer appears in the company list either.
        assertFalse(joined(gs.findViewById(R.id.mFilterContentView)).contains("绿地蓝海"));
    }
}

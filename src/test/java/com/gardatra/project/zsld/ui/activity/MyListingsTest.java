/*
 * Drives FangYuanMyActivity for seeded agent 1601 through real screens and the test backend. It
 * covers which listings the listed and library tabs show, the four-step publish flow with its
 * validation toasts and image picks, status dialogs that submit or take a listing down, and swipe
 * menus that edit or delete. Images come from AccountsTest.Gallery, a content provider registered
 * under "zsld.gallery"; the choose helper points its path field at a file in the cache directory.
 * After publishing, the test fetches the agent's list straight from the backend and compares the
 * stored picture bytes with the bytes it wrote.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.text;
import static com.gardatra.project.zsld.Host.click;
import static com.gardatra.project.zsld.Host.find;
import static com.gardatra.project.zsld.Host.fragment;
import static com.gardatra.project.zsld.Host.fromHub;
import static com.gardatra.project.zsld.Host.open;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.rows;
import static com.gardatra.project.zsld.Host.status;
import static com.gardatra.project.zsld.Host.tap;
import static com.gardatra.project.zsld.Host.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.uploadfy.UploadFYFourActivity;
import com.gardatra.project.zsld.ui.activity.uploadfy.UploadFYOneActivity;
import com.gardatra.project.zsld.ui.fragment.FangYuanKuFragment;
import com.gardatra.project.zsld.ui.fragment.ShangJiaFangYuanFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** My listings (seeded agent 1601): the listed and library tabs, publishing in four steps, editing, take-down and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyListingsTest {

    @Before
    public void backend() throws Exception {
        Host.backendUrl();
        Robolectric.setupContentProvider(AccountsTest.Gallery.class, "zsld.gallery");
    }

    /** 我的房源 from the assistant tab. */
    private static FangYuanMyActivity myListings() throws ClassNotFoundException {
        // fromHub is given the account's phone and the hub row id; the cast assumes that row opens
        // FangYuanMyActivity.
        return (FangYuanMyActivity) fromHub("13800001601", R.id.llt_wodefangyuan);
    }

    private static View dialog() {
        // Reads the most recent dialog Robolectric recorded, so each call sees whichever dialog
        // opened last.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the row's picker, turns its wheel to index and confirms. */
    private static void pick(Activity screen, int row, int index) {
        click(screen.findViewById(row));
        // The wheel is set by index, not by label, so the comment at each call names the entry
        // expected at that index in the loaded list.
        find(dialog(), NumberPicker.class, null).setValue(index);
        click(find(dialog(), TextView.class, "确定"));
    }

    private static ListView tab(FangYuanMyActivity my, Class<? extends Fragment> type) {
        // The listed fragment is read without switching, so it must be the one showing when the
        // activity opens.
        if (type == FangYuanKuFragment.class) {
            ((RadioButton) my.findViewById(R.id.rbtn_fangyuanku)).setChecked(true);
            Host.settle();
        }
        // Both fragments lay out a list with the id ListView, so the lookup goes through the
        // fragment's own view to get the right one.
        return fragment(my, type).getView().findViewById(R.id.ListView);
    }

    private static String row(ListView list, String text) {
        // Gives the first row whose joined text contains the text, or "" when none does, so
        // assertEquals("", row(...)) means the row is absent.
        return rows(list).stream().filter(s -> s.contains(text)).findFirst().orElse("");
    }

    private static int position(ListView list, String text) {
        // A missing text gives -1, unless some row's joined text is empty and so matches "".
        return rows(list).indexOf(row(list, text));
    }

    /** Swipes the row showing text to the left and taps the menu button. */
    private static void swipe(ListView list, String text, String button) {
        int position = position(list, text);
        // Selecting the position and idling lays the row out for getChildAt. The child index is
        // the position minus the first visible one, so position 12 with 9 first visible gives
        // child 3.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The touch starts 10 px inside the row's right edge, halfway down, then moves left by
        // half the row's width within 50 ms to open the row's popup menu.
        float x = row.getRight() - 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - row.getWidth() / 2f, y, 0));
        // The menu is the latest popup window shown, and its button is found by its label.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), button);
    }

    /** Picks the gallery's image name (whose bytes are its name) for the picker that the screen opened last. */
    private static void choose(Activity screen, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file's content is its own name in UTF-8, so the backend's stored copy can later be
        // compared byte for byte with bytes(name).
        Files.write(file.toPath(), bytes(name));
        // Gallery.path is set before the result is delivered, so the provider resolves the URI to
        // this file; only the latest choose is served.
        AccountsTest.Gallery.path = file.getPath();
        // Answers the picker the screen started for a result with RESULT_OK and a gallery URI,
        // then idles the main looper so the screen handles it before the next step.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://zsld.gallery/" + name)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body of a plain GET; it serves both the backend's JSON and the
            // picture URLs that JSON holds.
            return in.readAllBytes();
        }
    }

    @Test
    public void myListingsHostsTheListedAndTheLibraryAndStartsPublishing() throws Exception {
        FangYuanMyActivity my = myListings();
        ListView listed = tab(my, ShangJiaFangYuanFragment.class);
        // The listed tab holds only listed rows. The library also has unlisted ones with their
        // rejection reason, but none of another agent's.
        assertTrue(row(listed, "梅山小区").contains("已上架"));
        assertEquals("", row(listed, "庐阳人家")); // not listed
        assertTrue(rows(listed).stream().allMatch(s -> s.contains("已上架")));

        ListView library = tab(my, FangYuanKuFragment.class);
        assertTrue(row(library, "梅山小区").contains("已上架"));
        assertTrue(row(library, "庐阳人家").contains("未上架") && row(library, "庐阳人家").contains("不通过理由：图片不清晰"));
        assertEquals("", row(library, "翡翠花园")); // another agent's

        // The title bar's right action starts step one of publishing.
        assertTrue(open(my, R.id.textview_right) instanceof UploadFYOneActivity);
    }

    @Test
    public void aNewListingIsPublishedInFourStepsWithItsPictures() throws Exception {
        FangYuanMyActivity my = myListings();
        UploadFYOneActivity one = (UploadFYOneActivity) open(my, R.id.textview_right);
        click(one.findViewById(R.id.tv_next));
        // An untouched first step is refused with a toast.
        assertEquals("请选择上传类型", toast());
        pick(one, R.id.llt_leixing, 0); // 出售
        pick(one, R.id.chengshi, 0); // 合肥
        pick(one, R.id.llt_quyu, 0); // 蜀山区
        // Switching to the city at index 1 empties the area picked for the first city, so the next
        // tap asks for an area again.
        pick(one, R.id.chengshi, 1); // 芜湖: 蜀山区 goes with 合肥
        assertEquals("", text(one, R.id.tv_quyu));
        type(one, R.id.et_name, "新安小区");
        pick(one, R.id.llt_wuye, 1); // 公寓
        pick(one, R.id.qujian, 2); // 高楼层
        pick(one, R.id.llt_fangyuan, 1); // 两室一厅
        click(one.findViewById(R.id.tv_next));
        assertEquals("请选择所在区域", toast());
        pick(one, R.id.llt_quyu, 1); // 鸠江区

        Activity two = open(one, R.id.tv_next);
        click(two.findViewById(R.id.tv_next));
        assertEquals("请填写面积", toast());
        // Fields and values are paired by index; step two was refused until the area was filled.
        int[] fields = {R.id.et_mianji, R.id.et_shoujia, R.id.et_danjia, R.id.et_weizhi, R.id.et_niandai, R.id.et_wuyefei, R.id.et_gsmingcheng, R.id.et_dichanmingcheng, R.id.et_dizhi};
        String[] values = {"88㎡", "99万", "11250", "3栋2单元", "2015年", "1.8", "新安物业", "新安地产", "芜湖鸠江区新安小区"};
        for (int i = 0; i < fields.length; i++) type(two, fields[i], values[i]);

        Activity three = open(two, R.id.tv_next);
        click(three.findViewById(R.id.tv_next));
        assertEquals("请填写推荐理由", toast());
        type(three, R.id.et_liyou1, "新安小区 两室一厅 近地铁");
        type(three, R.id.et_liyou2, "新安小区：近地铁，拎包入住。");

        UploadFYFourActivity four = (UploadFYFourActivity) open(three, R.id.tv_next);
        click(four.findViewById(R.id.tv_next));
        assertEquals("请上传封面", toast());
        click(four.findViewById(R.id.iv_tupian));
        // The cover goes through iv_tupian and the same choose helper as the grid pictures.
        choose(four, "cover");
        click(four.findViewById(R.id.tv_next));
        assertEquals("请上传房源图片", toast());
        GridView grid = four.findViewById(R.id.gridview);
        for (String picture : new String[]{"first", "second"}) {
            // The grid's last cell is the add cell, so after two picks the count is 3: two
            // pictures plus that cell.
            click(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid)); // the add cell
            choose(four, picture);
        }
        assertEquals(3, grid.getAdapter().getCount());
        click(four.findViewById(R.id.tv_next));
        // Next is refused until the terms box is checked, and then it opens a dialog whose option
        // here submits the listing for review.
        assertEquals("请同意相关条款", toast());
        ((CheckBox) four.findViewById(R.id.checkbox)).setChecked(true);
        click(four.findViewById(R.id.tv_next));
        tap(dialog(), "发布到公司及广场房源");
        assertEquals("提交成功，请等待审核", toast());
        assertTrue(Host.texts(dialog()).contains("“申请发布到公司房源架及广场房源架”，已经提交成功，请等待审核"));

        // The dialog's confirm button returns to FangYuanMyActivity, and its library lists the new
        // listing as unlisted.
        FangYuanMyActivity back = (FangYuanMyActivity) open(four, find(dialog(), TextView.class, "确定"));
        ListView library = tab(back, FangYuanKuFragment.class);
        String added = row(library, "新安小区");
        assertTrue(added.contains("两室一厅") && added.contains("鸠江区  新安小区") && added.contains("99万") && added.contains("未上架"));

        // The list's adapter is a HeaderViewListAdapter, so the row view comes from the wrapped
        // adapter at the position found through rows.
        FangYuanXQActivity detail = (FangYuanXQActivity) open(back,
                ((HeaderViewListAdapter) library.getAdapter()).getWrappedAdapter().getView(position(library, "新安小区"), null, library));
        assertTrue(Host.texts(detail.getWindow().getDecorView()).containsAll(List.of("新安小区", "出售", "99万", "88㎡", "公寓", "高楼层")));
        // The detail shows two images, the grid's pictures without the cover.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.llt_imgs)).getChildCount());

        // The backend keeps the cover and the pictures as they were sent.
        JSONArray mine = new JSONObject(new String(get(Host.backendUrl() + "Newinterface/my_housing_list/sign/S/user_id/1601/type/2"), StandardCharsets.UTF_8)).getJSONArray("data");
        JSONObject stored = mine.getJSONObject(0);
        assertEquals("新安小区", stored.getString("cell_name"));
        // Each stored URL is downloaded and compared with the bytes choose wrote, so the upload
        // must keep each file unchanged.
        assertArrayEquals(bytes("cover"), get(stored.getString("picture_one")));
        assertArrayEquals(bytes("first"), get(stored.getJSONArray("picture").getString(0)));
        assertArrayEquals(bytes("second"), get(stored.getJSONArray("picture").getString(1)));

        // Tapped before the lists arrive, the first step refuses as it does after.
        Robolectric.buildActivity(UploadFYOneActivity.class).create().get().findViewById(R.id.tv_next).performClick();
        assertEquals("请选择上传类型", toast());
    }

    @Test
    public void theLibraryAsksToPublishAListingAndDeletesOne() throws Exception {
        FangYuanMyActivity my = myListings();
        ListView library = tab(my, FangYuanKuFragment.class);
        assertTrue(row(library, "琥珀山庄").contains("不通过理由：信息不全"));
        // status is given the library list and a row's text and gives back the view of the dialog
        // it opens; confirming with no option chosen is refused.
        View dialog = status(library, "琥珀山庄");
        click(find(dialog, TextView.class, "确定"));
        assertEquals("请选择回复", toast()); // a place is needed
        // Choosing option two and confirming submits the listing again, which drops its rejection
        // reason from the row.
        click(dialog.findViewById(R.id.two));
        tap(dialog, "确定");
        assertEquals("提交成功，请等待审核", toast());
        assertFalse(row(library, "琥珀山庄").contains("不通过理由"));

        // A listing that is already listed cannot be published again, so the same dialog ends in a
        // refusal toast.
        dialog = status(library, "梅山小区"); // already listed
        click(dialog.findViewById(R.id.one));
        tap(dialog, "确定");
        assertEquals("该房源无法发布", toast());

        // The swipe menu's delete removes that row at once and leaves the others in place.
        swipe(library, "杏花公寓", "删除");
        assertEquals("删除成功", toast());
        assertEquals("", row(library, "杏花公寓"));
        assertTrue(row(library, "琥珀山庄").contains("未上架"));
    }

    @Test
    public void aListedListingIsTakenDownWithAReason() throws Exception {
        FangYuanMyActivity my = myListings();
        ListView listed = tab(my, ShangJiaFangYuanFragment.class);
        // On the listed tab the dialog's button is take-down. It needs a reason, here option
        // three, and the library then shows that reason for the listing.
        View dialog = status(listed, "锦绣花园");
        click(find(dialog, TextView.class, "下架"));
        assertEquals("请选择回复", toast()); // a reason is needed
        click(dialog.findViewById(R.id.three));
        tap(dialog, "下架");
        assertEquals("房源已下架", toast());
        assertEquals("", row(listed, "锦绣花园"));
        assertTrue(row(tab(my, FangYuanKuFragment.class), "锦绣花园").contains("其他因素"));
    }

    @Test
    public void anEditedListingIsStoredChanged() throws Exception {
        FangYuanMyActivity my = myListings();
        ListView library = tab(my, FangYuanKuFragment.class);
        swipe(library, "银河湾", "编辑");
        // The edit item opens step one filled in from the stored listing, and opened gives that
        // screen back.
        Activity one = opened(my);
        assertTrue(Host.texts(one.getWindow().getDecorView()).containsAll(List.of("出售", "合肥", "滨湖新区", "银河湾", "住宅", "中楼层", "三室两厅")));
        // As in publishing, changing the city empties the area, and next is refused until an area
        // is picked.
        pick(one, R.id.chengshi, 1); // 芜湖
        click(one.findViewById(R.id.tv_next));
        assertEquals("请选择所在区域", toast());
        pick(one, R.id.llt_quyu, 0); // 镜湖区
        type(one, R.id.et_name, "银河湾二期");

        Activity two = open(one, R.id.tv_next);
        assertEquals("186万", text(two, R.id.et_shoujia));
        type(two, R.id.et_shoujia, "176万");
        Activity three = open(two, R.id.tv_next);
        assertEquals("银河湾 精装修 拎包入住", text(three, R.id.et_liyou1));
        Activity four = open(three, R.id.tv_next);
        // The grid starts with the listing's two pictures plus the add cell.
        assertEquals(3, ((GridView) four.findViewById(R.id.gridview)).getAdapter().getCount()); // its two pictures
        click(four.findViewById(R.id.iv_tupian));
        // A picker whose URI the DATA column resolves to a file, as the new cover is uploaded from it.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(four).peekNextStartedActivityForResult().intent.getAction());
        choose(four, "newcover");
        ((CheckBox) four.findViewById(R.id.checkbox)).setChecked(true);
        click(four.findViewById(R.id.tv_next));
        // This option saves to the library without submitting it, as its toast shows.
        tap(dialog(), "暂存在房源库");
        assertEquals("已保存到房源库", toast());

        FangYuanMyActivity back = (FangYuanMyActivity) open(four, find(dialog(), TextView.class, "确定"));
        library = tab(back, FangYuanKuFragment.class);
        // The old area and name are gone, and the renamed row carries the new price; the detail
        // keeps the two pictures.
        assertEquals("", row(library, "滨湖新区  银河湾"));
        assertTrue(row(library, "镜湖区  银河湾二期").contains("176万"));
        FangYuanXQActivity detail = (FangYuanXQActivity) open(back,
                ((HeaderViewListAdapter) library.getAdapter()).getWrappedAdapter().getView(position(library, "银河湾二期"), null, library));
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("176万"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.llt_imgs)).getChildCount());
    }
}

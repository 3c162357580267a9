/*
 * Builds the four drop-down filter panels of a filter menu from one JSON string, one panel per
 * menu index: a two-level region list, two single-choice lists and a four-group grid. Each panel
 * parses its own slice of the JSON when getView asks for it. Indices 0 to 2 read entries of the
 * "data" array, and index 3 reads the "more" array. In every entry, the "parent_id" value is
 * itself a JSON list of items with "type_name" and "id". A selection in any panel writes the
 * chosen id and the panel index into the shared FilterUrl singleton and then calls onFilterDone,
 * so the choice reaches the callback's receiver only through FilterUrl.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.bean.Filter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.widget.filter.FilterType;
import com.gardatra.project.zsld.widget.filter.FilterUrl;
import com.gardatra.project.zsld.widget.filter.betterDoubleGrid.BetterDoubleGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;

    /**
     * The array length sets the menu count, while getView builds panels only for indices 0 to 3.
     */
    private String[] titles;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * Raw JSON shared by all four panels; it is parsed again every time a panel is built, so no
     * parsed data is kept between getView calls.
     */
    private String json;

    public DropMenuAdapter(Context mContext, String[] titles, String json, OnFilterDoneListener
            onFilterDoneListener) {
        this.mContext = mContext;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        this.json = json;
    }


    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // The grid panel at index 3 gets no bottom margin, and each list panel leaves 140dp below
        // it.
        if (position == 3) {
            return 0;
        }
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, final FrameLayout parentContainer) {
        // This lookup survives only for indices outside 0 to 3, where the container's existing
        // child at that index (or null if there is none) is returned; the four known indices
        // always build a new view.
        View view = parentContainer.getChildAt(position);


        // Each builder writes its own menu index into FilterUrl.position on selection: region 0,
        // createPrice 1, createHuxing 2, grid 3.
        switch (position) {
            case 0:
                view = createCity();
                break;

            case 1:
                view = createPrice();

                break;
            case 2:
                view = createHuxing();

                break;
            case 3:
                view = createBetterDoubleGrid();
                break;
        }

        return view;
    }

    /**
     * 户型
     */
    private View createHuxing() {
        // Rows show the Filter name with 15dp padding on the top, bottom and left and none on the
        // right; a click stores the item id as both singleListPosition and positionTitle, with
        // position 2, before firing the done callback.
        final SingleListView<Filter> singleListView = new SingleListView<Filter>(mContext)
                .adapter(new SimpleTextAdapter<Filter>(null, mContext) {


                    @Override
                    public String provideText(Filter obj) {
                        return obj.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<Filter>() {
                    @Override
                    public void onItemClick(Filter item) {
                        FilterUrl.instance().singleListPosition = item.getId();
                        FilterUrl.instance().position = 2;
                        FilterUrl.instance().positionTitle = item.getId();
                        onFilterDone();
                    }
                });


        List<Filter> list = new ArrayList<Filter>();

        // Takes the second "data" entry (index 1), so "data" needs at least two entries; its
        // "parent_id" string is parsed again into the list of choices.
        Map map1 = CommonUtils.parseListKeyMaps("data", json).get(1);
        String s = (String) map1.get("parent_id");
        List<Map<String, String>> parentIds= CommonUtils.parseListMaps(s);
        for(Map<String, String> parentMap : parentIds){
            String type_name = parentMap.get("type_name");
            String id= parentMap.get("id");
            Filter mFilter = new Filter();
            mFilter.setName(type_name);
            mFilter.setId(id);

            list.add(mFilter);
        }

        // Passing -1 shows the list with no row checked.
        singleListView.setList(list, -1);


        return singleListView;
    }

    /**
     * 价格
     */
    private View createPrice() {
        // Same row layout and click handling as createHuxing, except that a click stores position
        // 1.
        final SingleListView<Filter> singleListView = new SingleListView<Filter>(mContext)
                .adapter(new SimpleTextAdapter<Filter>(null, mContext) {


                    @Override
                    public String provideText(Filter obj) {
                        return obj.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        int padding = UIUtil.dp(mContext, 15);
                        checkedTextView.setPadding(padding, padding, 0, padding);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<Filter>() {
                    @Override
                    public void onItemClick(Filter item) {
                        FilterUrl.instance().singleListPosition = item.getId();
                        FilterUrl.instance().position = 1;
                        FilterUrl.instance().positionTitle = item.getId();
                        onFilterDone();
                    }
                });


        List<Filter> list = new ArrayList<Filter>();

        // Reads the third "data" entry (index 2), so createPrice and createHuxing take adjacent
        // entries in the reverse order of their menu indices.
        Map map = CommonUtils.parseListKeyMaps("data", json).get(2);
        String s = (String) map.get("parent_id");
        List<Map<String, String>> typeSub = CommonUtils.parseListMaps(s);
        for(Map<String, String> subMap:typeSub){
            String typeName = subMap.get("type_name");
            String id = subMap.get("id");
            Filter mFilter = new Filter();
            mFilter.setName(typeName);
            mFilter.setId(id);

            list.add(mFilter);
        }

        singleListView.setList(list, -1);


        return singleListView;

    }

    /**
     * 区域、位置
     */
    private View createCity() {
        // The left column shows FilterType.desc with 44dp left padding, and the right column shows
        // Filter names with 30dp left padding on a white background.
        final DoubleListView<FilterType, Filter> comTypeDoubleListView = new DoubleListView<FilterType, Filter>
                (mContext)
                .leftAdapter(new SimpleTextAdapter<FilterType>(null, mContext) {

                    @Override
                    public String provideText(FilterType obj) {
                        return obj.desc;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 44), UIUtil.dp(mContext, 15), 0, UIUtil
                                .dp(mContext, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<Filter>(null, mContext) {

                    @Override
                    public String provideText(Filter obj) {
                        return obj.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), 0, UIUtil
                                .dp(mContext, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, Filter>() {
                    @Override
                    public List<Filter> provideRightList(FilterType item, int position) {
                        // A left row without children counts as a complete choice: the left id is
                        // stored with an empty right id and the panel reports done at once.
                        // Otherwise the children are returned for the right column, and nothing is
                        // recorded until a right row is clicked.
                        List<Filter> child = item.child;
                        if (CommonUtil.isEmpty(child)) {
                            FilterUrl.instance().doubleListLeft = item.id;
                            FilterUrl.instance().doubleListRight = "";
                            FilterUrl.instance().position = 0;
                            FilterUrl.instance().positionTitle = item.id;
                            onFilterDone();
                        }
                        return child;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, Filter>() {
                    @Override
                    public void onRightItemClick(FilterType item, Filter filter) {
                        // A right click records both levels, but positionTitle takes the child's
                        // id rather than the left id.
                        FilterUrl.instance().doubleListLeft = item.id;
                        FilterUrl.instance().doubleListRight = filter.getId();
                        FilterUrl.instance().position = 0;
                        FilterUrl.instance().positionTitle = filter.getId();
                        onFilterDone();
                    }
                });


        List<FilterType> list = new ArrayList<FilterType>();

        // Region data is the first "data" entry. Each province's own "parent_id" holds another
        // JSON list string, which is parsed into that province's children; for example, one
        // province with two cities yields one FilterType whose child list holds two Filters.
        List<Map<String, String>> province = CommonUtils.parseListKeyMaps("data", json);
        Map<String, String> c = province.get(0);
        String typeSub = c.get("parent_id");
        List<Map<String, String>> provinceList = CommonUtils.parseListMaps(typeSub);
        for (Map<String, String> loc : provinceList) {

            FilterType filterType = new FilterType();

            String typeName = loc.get("type_name");
            String id = loc.get("id");

            filterType.desc = typeName;
            filterType.id = id;

            String cityChild = loc.get("parent_id");
            List<Map<String, String>> citys = CommonUtils.parseListMaps(cityChild);
            List<Filter> childList = new ArrayList<Filter>();

            for (int i = 0; i < citys.size(); i++) {
                String Name = citys.get(i).get("type_name");
                String mId = citys.get(i).get("id");
                Filter mFilter = new Filter();
                mFilter.setName(Name);
                mFilter.setId(mId);

                childList.add(mFilter);

            }
            filterType.child = childList;
            list.add(filterType);
        }


        // Checks the first left row and shows its children with none checked, so the panel opens
        // with the first province already expanded.
        comTypeDoubleListView.setLeftList(list, 0);
        comTypeDoubleListView.setRightList(list.get(0).child, -1);


        comTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));

        return comTypeDoubleListView;
    }

    private View createBetterDoubleGrid() {
        List<Map<String, String>> more = null;
        // Reads the "more" array rather than "data"; its entries 0 to 3 become the four grid
        // groups in order, each built the same way as the single-list items.
        more = CommonUtils.parseListKeyMaps("more", json);

        List<Filter> one = new ArrayList<Filter>();


        Map<String, String> stringStringMap = more.get(0);
        String typeSub = stringStringMap.get("parent_id");
        List<Map<String, String>> maps = CommonUtils.parseListMaps(typeSub);

        for (Map<String, String> m : maps) {
            String name = m.get("type_name");
            String id = m.get("id");
            Filter mFilter = new Filter();
            mFilter.setName(name);
            mFilter.setId(id);

            one.add(mFilter);
        }


        List<Filter> two = new ArrayList<Filter>();

        Map<String, String> stringStringMapTwo = more.get(1);
        String typeSubTwo = stringStringMapTwo.get("parent_id");
        List<Map<String, String>> mapsTwo = CommonUtils.parseListMaps(typeSubTwo);

        for (Map<String, String> m : mapsTwo) {
            String name = m.get("type_name");
            String id = m.get("id");
            Filter mFilter = new Filter();
            mFilter.setName(name);
            mFilter.setId(id);

            two.add(mFilter);
        }


        List<Filter> three = new ArrayList<Filter>();
        Map<String, String> stringStringMapThree = more.get(2);
        String typeSubThree = stringStringMapThree.get("parent_id");
        List<Map<String, String>> mapsThree = CommonUtils.parseListMaps(typeSubThree);

        for (Map<String, String> m : mapsThree) {
            String name = m.get("type_name");
            String id = m.get("id");
            Filter mFilter = new Filter();
            mFilter.setName(name);
            mFilter.setId(id);

            three.add(mFilter);
        }

        List<Filter> four = new ArrayList<Filter>();
        Map<String, String> stringStringMapFour = more.get(3);
        String typeSubFour = stringStringMapFour.get("parent_id");
        List<Map<String, String>> mapsFour = CommonUtils.parseListMaps(typeSubFour);

        for (Map<String, String> m : mapsFour) {
            String name = m.get("type_name");
            String id = m.get("id");
            Filter mFilter = new Filter();
            mFilter.setName(name);
            mFilter.setId(id);

            four.add(mFilter);
        }


        return new BetterDoubleGridView(mContext)
                .setmOne(one)
                .setmTwo(two)
                .setmThree(three)
                .setmFour(four)
                .setmFIlterListener(new BetterDoubleGridView.FIlterListener() {
                    @Override
                    public void onClick(String msg) {
                        // Unlike the list panels, the grid touches FilterUrl only when a done
                        // listener exists. The clicked message string is stored as both
                        // singleListPosition and positionTitle, under position 3.
                        if (onFilterDoneListener != null) {
                            FilterUrl.instance().singleListPosition = msg;
                            FilterUrl.instance().position = 3;
                            FilterUrl.instance().positionTitle = msg;
                            onFilterDone();
                        }
                    }
                })
                .build();
    }


    /**
     * Always reports index 0 with empty strings, whichever panel fired, so the FilterUrl fields
     * set just before are the only record of the choice; with no listener the call does nothing.
     */
    private void onFilterDone() {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(0, "", "");
        }
    }
}

/*
 * Flattens four Filter lists into one RecyclerView sequence, with a title row before each list,
 * and lets the user pick at most one option per section. Each section's choice is stored as the
 * chosen Filter id in one of four strings shared by all item holders. Tapping an option toggles
 * its section's string and calls notifyDataSetChanged, so every row rebinds its selected state.
 * getMsg joins the four ids for BetterDoubleGridView's confirm callback, and clear empties them.
 */
package com.gardatra.project.zsld.widget.filter.betterDoubleGrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.bean.Filter;

import java.util.List;

public class DoubleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private Context mContext;

    /**
     * Selected id for each section; an empty string means nothing is picked in that section.
     */
    private String one = "";
    private String two = "";
    private String three = "";
    private String four = "";
    private List<Filter> mOne;
    private List<Filter> mTwo;
    private List<Filter> mThree;
    private List<Filter> mFour;

    public DoubleGridAdapter(Context mContext, List<Filter> mOne, List<Filter> mTwo, List<Filter> mThree, List<Filter> mFour) {
        this.mContext = mContext;
        this.mOne = mOne;
        this.mTwo = mTwo;
        this.mThree = mThree;
        this.mFour = mFour;
    }

    public String getMsg() {
        // Sections are joined in order with a fixed separator, and empty sections still keep their
        // separators: with only section two set to id 5, the result is " taohaili 5 taohaili
        // taohaili ".
        return one + " taohaili " + two + " taohaili " + three + " taohaili " + four;
    }

    public void clear() {
        this.one = "";
        this.two = "";
        this.three = "";
        this.four = "";
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows come at 0 and right after each earlier list plus its title; with sizes 3, 2,
        // 5, 4 they are positions 0, 4, 7 and 13.
        return (position == 0 || position == mOne.size() + 1 ||
                position == mOne.size() + mTwo.size() + 2 ||
                position == mOne.size() + mTwo.size() + mThree.size() + 3) ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_TITLE:
                viewHolder = new TitleViewHolder(mContext, parent);
                break;
            case TYPE_ITEM:
                viewHolder = new ItemViewHolder(mContext, parent);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Each title position gets its section's fixed caption; the fourth title falls
                // through to the else branch.
                if (position == 0)
                    titleViewHolder.bind("物业类型");
                else if (position == mOne.size() + 1)
                    titleViewHolder.bind("楼层区间");
                else if (position == mOne.size() + 2 + mTwo.size())
                    titleViewHolder.bind("单价");
                else
                    titleViewHolder.bind("时间");
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // The item index is the position minus the titles and the earlier lists. With
                // sizes 3, 2, 5, 4, position 5 is below 7, so it is mTwo index 5-3-2=0; position
                // 14 is mFour index 14-3-2-5-4=0. The second argument marks the section.
                if (position < mOne.size() + 1)
                    itemViewHolder.bind(mOne.get(position - 1), 0);
                else if (position < mOne.size() + mTwo.size() + 2)
                    itemViewHolder.bind(mTwo.get(position - mOne.size() - 2), 1);
                else if (position < mOne.size() + mTwo.size() + mThree.size() + 3)
                    itemViewHolder.bind(mThree.get(position - mOne.size() - mTwo.size() - 3), 2);
                else
                    itemViewHolder.bind(mFour.get(position - mOne.size() - mTwo.size() - mThree.size() - 4), 3);
                break;
            default:

                break;
        }
    }

    @Override
    public int getItemCount() {
        // One title row per section, so four more than the options: sizes 3, 2, 5, 4 give 18 rows.
        return mOne.size() + mTwo.size() + mThree.size() + mFour.size() + 4;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final FilterCheckedTextView textView;

        public ItemViewHolder(Context context, ViewGroup parent) {
            super(UIUtil.infalte(context, R.layout.holder_item, parent));
            textView = (FilterCheckedTextView) itemView.findViewById(R.id.tv_item);
        }

        public void bind(Filter s, int sign) {

            // This local holds the option's id, the same value stored as the tag and in the
            // section strings, so selection is matched by id.
            String name = s.getId();
            textView.setText(s.getName());
            textView.setTag(s.getId());
            if (sign == 0) {
                if (one.equals(name))
                    textView.setSelected(true);
                else
                    textView.setSelected(false);
            } else if (sign == 1) {
                if (two.equals(name))
                    textView.setSelected(true);
                else
                    textView.setSelected(false);
            } else if (sign == 2) {
                if (three.equals(name))
                    textView.setSelected(true);
                else
                    textView.setSelected(false);
            } else if (sign == 3) {
                if (four.equals(name))
                    textView.setSelected(true);
                else
                    textView.setSelected(false);
            }

            // A new listener is set on every bind, so a reused holder always acts on the section
            // of the item it currently shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView view = (TextView) v;
                    String str = (String) view.getTag();
                    if (sign == 0) {
                        // Tapping the selected option clears the section; tapping any other option
                        // replaces the section's choice, keeping one choice per section.
                        if (one.equals(str)) {
                            v.setSelected(false);
                            one = "";
                        } else {
                            v.setSelected(true);
                            one = str;
                        }
                    } else if (sign == 1) {
                        if (two.equals(str)) {
                            v.setSelected(false);
                            two = "";
                        } else {
                            v.setSelected(true);
                            two = str;
                        }
                    } else if (sign == 2) {
                        if (three.equals(str)) {
                            v.setSelected(false);
                            three = "";
                        } else {
                            v.setSelected(true);
                            three = str;
                        }
                    } else if (sign == 3) {
                        if (four.equals(str)) {
                            v.setSelected(false);
                            four = "";
                        } else {
                            v.setSelected(true);
                            four = str;
                        }
                    }
                    // A full refresh is needed so the option previously selected in the same
                    // section, possibly in another row, loses its selected state.
                    notifyDataSetChanged();
                }
            });
        }

    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(Context context, ViewGroup parent) {
            super(UIUtil.infalte(context, R.layout.holder_title, parent));
        }

        public void bind(String s) {
            ((TextView) itemView).setText(s);
        }
    }

}

/*
 * Shows PersonBean names with a letter header. The header appears only on the first row that has a
 * given initial, and it is found by a linear scan of the list. The list must already be ordered by
 * initial, for example with PinyinComparator, so that each letter's rows sit together.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.bean.PersonBean;

import java.util.List;

/**
 * Names sorted by their index letter; the first row of each letter shows that letter above it.
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<PersonBean> list;

    public SortAdapter(Context context, List<PersonBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_loupan, parent, false);
        }
        PersonBean person = list.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.tv_letter);
        // getFirstPinYin must be non-empty for every person, because both here and in the scan its
        // first char is read.
        String first = person.getFirstPinYin();
        // For example, with initials [A, A, B]: position 0 finds the first A at 0 and shows the
        // header. Position 1 also finds 0, so its header is hidden. Position 2 finds the first B
        // at 2 and shows it.
        boolean starts = position == getPositionForSelection(first.charAt(0));
        letter.setVisibility(starts ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled row never carries a stale
        // letter into a row that shows it.
        letter.setText(first);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(person.getName());
        return convertView;
    }

    /** The position of the first name under this index letter, or -1 when there is none. */
    public int getPositionForSelection(char letter) {
        // The scan runs once per getView call, so binding a row costs time in proportion to the
        // list length.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFirstPinYin().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}

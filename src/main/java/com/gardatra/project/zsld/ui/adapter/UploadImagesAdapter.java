/*
 * Shows a list of image paths as cells, followed by one extra "add" cell at the end. Each image
 * cell loads its path as a remote URL or a local file, and its delete icon reports the cell's
 * position. The trailing cell reports an add request. Both go through the single listener set by
 * setmImagesAddListener, so the caller decides how to change the list and refresh the adapter.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.List;

public class UploadImagesAdapter extends BaseAdapter {

    /**
     * Image paths in display order; a null list is treated as empty, so only the add cell appears.
     */
    private List<String> list;
    private Context mContext;
    private LayoutInflater inflater;
    private ImagesAddListener mImagesAddListener;
    public UploadImagesAdapter(List<String> list, Context Context){
        this.list = list;
        this.mContext=Context;
        inflater= LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // One cell per path plus the trailing add cell: with 3 paths the count is 4 and position 3
        // is the add cell, while a null list gives 1.
        return list==null?1:list.size()+1;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the path stored at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View view1;
        // Positions below list.size() are image cells; the last position, or every position when
        // the list is null, is the add cell.
        if(list!=null&&i<list.size()){
            // convertView is not reused, so each call inflates the layout that matches the cell
            // type at this position.
            view1=inflater.inflate(R.layout.item_iamge,null);

            ImageView mImageView = (ImageView) view1.findViewById(R.id.iv_medicine);
            String path = list.get(i);
            if(path.contains("http")){
                ImageLoadUtils.getImageLoadUtils().displayImage(path,mImageView);
            }else{
                ImageLoadUtils.getImageLoadUtils().displayImage("file://" + path,mImageView);
            }
            ImageView iv_del = (ImageView) view1.findViewById(R.id.iv_del);
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks before a listener is set do nothing.
                    if (mImagesAddListener != null) {
                        // Sends the position captured when this view was built, which is the index
                        // of the path in list.
                        mImagesAddListener.onClick(i);
                    }
                }
            });

        }else {
            view1=inflater.inflate(R.layout.item_images_add,null);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mImagesAddListener != null) {
                        mImagesAddListener.addImages();
                    }
                }
            });
        }
        return view1;
    }

    /**
     * Callback for the two cell actions: addImages comes from the trailing cell, and onClick(pos)
     * comes from an image cell's delete icon.
     */
    public interface ImagesAddListener {
        /**
         *  添加图片
         */
        void addImages();

        /**
         * 删除图片
         * @param pos
         */
        void onClick(int pos);
    }

    /**
     * Replaces any earlier listener; passing null turns both kinds of click into no-ops.
     */
    public void setmImagesAddListener(ImagesAddListener mImagesAddListener) {
        this.mImagesAddListener = mImagesAddListener;
    }
}

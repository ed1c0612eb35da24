/*
 * Shows SpecialClass items as a vertical grid of four columns. Each cell shows the class name on a
 * background tinted by the item's position. ItemCollectionView takes the layout manager and the
 * adapter from the two create methods. The onItemClick override opens the tapped class through
 * ActionRouter.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.bean.SpecialClass;
import com.brivivia.android.common.helper.ActionRouter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

public class SpecialClassCollectionView extends ItemCollectionView<SpecialClass, SpecialClassCollectionView.ViewHolder> {

    public SpecialClassCollectionView(Context context) {
        super(context);
    }

    public SpecialClassCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialClassCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // With 4 spans, items 0 to 3 fill the first row and items 4 to 7 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return gridLayoutManager;
    }


    @Override
    protected BaseRecyclerAdapter<SpecialClass, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<SpecialClass, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.app_item_special_class, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final SpecialClass specialClass = getItem(position);
                holder.mTvClassName.setText(specialClass.getName());
                try {
                    // The cast fails if the layout background is not a GradientDrawable. The catch
                    // logs it, and the name set above stays in place. mutate keeps the colour to
                    // this item's background, not every one from the same resource.
                    GradientDrawable gradientDrawable = (GradientDrawable) holder.mLayoutClass.getBackground().mutate();
                    // Each of the first eight positions gets its own colour; for example, position
                    // 2 gets #08c6b2. Positions 8 and above get no colour call, so their
                    // background keeps whatever colour it already carries.
                    switch (position) {
                        case 0:
                            gradientDrawable.setColor(Color.parseColor("#ffb068"));
                            break;
                        case 1:
                            gradientDrawable.setColor(Color.parseColor("#ff8e78"));
                            break;
                        case 2:
                            gradientDrawable.setColor(Color.parseColor("#08c6b2"));
                            break;
                        case 3:
                            gradientDrawable.setColor(Color.parseColor("#ffc64c"));
                            break;
                        case 4:
                            gradientDrawable.setColor(Color.parseColor("#9982ff"));
                            break;
                        case 5:
                            gradientDrawable.setColor(Color.parseColor("#70befa"));
                            break;
                        case 6:
                            gradientDrawable.setColor(Color.parseColor("#dab464"));
                            break;
                        case 7:
                            gradientDrawable.setColor(Color.parseColor("#ff6767"));
                            break;
                    }
                } catch (Exception e) {
                    // Any failure in the tint step is only printed; binding carries on and the row
                    // keeps its name.
                    e.printStackTrace();
                }

            }
        };
    }


    @Override
    public void onItemClick(int position, SpecialClass specialClass) {
        // Only the item's id is taken from the tapped item; the first argument is the fixed value
        // -1.
        ActionRouter.openSpecialClass(-1,specialClass.getId());
    }


    /**
     * The fields are package-private so that SpecialClassCollectionView$ViewHolder_ViewBinding can
     * assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.layout_class)
        LinearLayout mLayoutClass;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills both fields from itemView; a missing view fails here, when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }

}

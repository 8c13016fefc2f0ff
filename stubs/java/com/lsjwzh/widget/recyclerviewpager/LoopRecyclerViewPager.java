// Stand-in for the looping pager of the recyclerviewpager library, which is not served: the served
// version (1.0.8) has no loop class, and its RecyclerViewPager fails to restore its state on the
// support library used here. Adapter positions run on past the items and loop over them, so
// position p shows item p % count.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * This extends a plain RecyclerView, so unlike the library's pager it scrolls freely and never
 * snaps to one page.
 */
public class LoopRecyclerViewPager extends RecyclerView {

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new LoopAdapter(adapter));
    }

    private static class LoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        private final RecyclerView.Adapter<VH> items;

        LoopAdapter(RecyclerView.Adapter<VH> items) {
            this.items = items;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return items.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            items.onBindViewHolder(holder, position % items.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            return items.getItemViewType(position % items.getItemCount());
        }

        @Override
        public int getItemCount() {
            return items.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
        }
    }
}

/*
 * Lists department titles as text rows. A tap on a title either starts HomeActivity as a new
 * screen or hands a result back to the DepartmentsActivity hosting the list. The start flag from
 * the constructor picks the route. When it is true, the home screen starts with sponsor and jobs
 * extras and the tapped index. When it is false, the host gets RESULT_OK with the index plus one
 * and is finished. The holder's own row listener does nothing, so only taps on the title text act.
 */
package com.evvedex.ezee4sale.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.category.DepartmentsActivity;
import com.evvedex.ezee4sale.home.HomeActivity;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;

import java.util.List;

public class DepartmentRvAdapter extends RecyclerView.Adapter<DepartmentRvAdapter.ViewHolder> {
    Context context;
    /**
     * When false, the context must be a DepartmentsActivity, because the click handler casts it.
     */
    boolean start;
    private List<String> mCategoriesTitlesList;

    Example mData;


    public DepartmentRvAdapter(Context context, List<String> categoriesTitlesList, boolean start) {
        this.context = context;
        this.mCategoriesTitlesList = categoriesTitlesList;
        this.start = start;
    }

    @Override
    public DepartmentRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DepartmentRvAdapter.ViewHolder viewHolder, int position) {
        // The title is read by the holder's adapter position, not by the position argument.
        viewHolder.category_item.setText(mCategoriesTitlesList.get(viewHolder.getAdapterPosition()));
        viewHolder.category_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (start) {
                    Intent myIntent = new Intent(context, HomeActivity.class);
                    myIntent.putExtra("args_from", SponsorActivity.class.getName());
                    myIntent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "args_sponsor_type_Jobs");
                    myIntent.putExtra("args_sponsor_type", "args_ads");
                    // The tapped index is sent as is, counting from zero.
                    myIntent.putExtra("args_current_position", viewHolder.getPosition());
                    context.startActivity(myIntent);
                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    // Sent as the index plus one. Example: the first title sends 1 here, while the
                    // start route sends 0 for it.
                    intent.putExtra("args_current_position", viewHolder.getAdapterPosition() + 1);
                    // The result is set before finish, so the caller receives it with RESULT_OK.
                    intent.putExtra("args_from", DepartmentsActivity.class.getName());
                    ((DepartmentsActivity) context).setResult(Activity.RESULT_OK, intent);
                    ((DepartmentsActivity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategoriesTitlesList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView category_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row listener is the empty onClick below, so taps outside the title text do
            // nothing.
            itemView.setOnClickListener(this);
            category_item = (TextView) itemView.findViewById(R.id.tv_item_category);
        }

        @Override
        public void onClick(View view) {
        }
    }
}

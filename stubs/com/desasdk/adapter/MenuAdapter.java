// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.desasdk.callback.OnItemClickListener;
import com.desasdk.controller.AppController;
import com.desasdk.helper.ThemeHelper;
import com.desasdk.model.MenuInfo;

import java.util.ArrayList;

/**
 * Rows of MenuInfo built in code. Header rows are section titles; disabled rows are dimmed and
 * take no clicks.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<MenuInfo> listData;
    private OnItemClickListener onItemClickListener;

    public MenuAdapter(Context context, ArrayList<MenuInfo> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuInfo menuInfo = listData.get(position);
        holder.tvTitle.setText(menuInfo.title);
        holder.tvTitle.setTypeface(null, menuInfo.isHeader ? Typeface.BOLD : Typeface.NORMAL);
        if (menuInfo.isHeader) {
            holder.tvTitle.setTextColor(AppController.getColor(context));
        } else {
            ThemeHelper.setTextViewBlack(context, holder.tvTitle);
        }
        holder.tvDescription.setText(menuInfo.description);
        holder.tvDescription.setVisibility(menuInfo.description == null || menuInfo.description.isEmpty() ? View.GONE : View.VISIBLE);
        holder.ivIcon.setVisibility(menuInfo.icon == 0 ? View.GONE : View.VISIBLE);
        if (menuInfo.icon != 0) {
            holder.ivIcon.setImageResource(menuInfo.icon);
        }
        holder.swOn.setVisibility(menuInfo.hasSwitch ? View.VISIBLE : View.GONE);
        holder.swOn.setChecked(menuInfo.isChecked);
        boolean clickable = !menuInfo.isHeader && !menuInfo.isDisabled;
        holder.itemView.setAlpha(menuInfo.isDisabled ? 0.3f : 1f);
        holder.itemView.setOnClickListener(clickable ? holder : null);
        holder.itemView.setOnLongClickListener(clickable ? holder : null);
        holder.itemView.setClickable(clickable);
        holder.itemView.setLongClickable(clickable);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final ImageView ivIcon = new ImageView(context);
        final TextView tvTitle = new TextView(context);
        final TextView tvDescription = new TextView(context);
        final Switch swOn = new Switch(context);

        ViewHolder(LinearLayout row) {
            super(row);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            tvTitle.setTextSize(16);
            tvDescription.setTextColor(0xFF9E9E9E);
            texts.addView(tvTitle);
            texts.addView(tvDescription);
            swOn.setClickable(false);
            swOn.setFocusable(false);
            row.addView(ivIcon, new LinearLayout.LayoutParams(3 * padding, 3 * padding));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(swOn);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, getBindingAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemLongClick(v, getBindingAdapterPosition());
            }
            return true;
        }
    }
}

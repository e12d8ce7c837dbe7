/*
 * Shows each item of a caller-supplied list of ad SDK app items as a cell with a name and an icon,
 * and opens the store page of the app whose cell is tapped. RecyclerView calls onCreateViewHolder
 * to inflate item_app, and ViewHolder finds the two views once. onBindViewHolder then fills a cell
 * for a position. getItemCount reports the list size. The list reference is kept as given rather
 * than copied, so later changes to it appear only after the caller notifies the adapter.
 */
package com.TalnoTia.ThoptvLive;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AppItem;

import java.util.ArrayList;

/**
 * App grid of the ad SDK's app list. A tapped cell opens that app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the caller: both getItemCount and onBindViewHolder read this list directly, so
     * its size and order decide the grid.
     */
    private final ArrayList<AppItem> apps;

    public AppListAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself. The parent is still
        // passed so that the layout's params are applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AppItem app = apps.get(position);
        holder.appName.setText(app.getAppName());
        // Glide loads the icon asynchronously into this view, so a recycled cell gets the new
        // item's icon rather than a stale one.
        Glide.with(context).load(app.getAppIcon()).into(holder.appIcon);
        // A new listener is set on every bind and captures this position's item, so a recycled
        // cell opens the app it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getAppPackage()));
                try {
                    // startActivity throws ActivityNotFoundException when nothing can handle the
                    // URI. The catch turns that into a long toast instead of a crash.
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView appIcon;
        final TextView appName;

        ViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.ivAppIcon);
            appName = itemView.findViewById(R.id.tvAppName);
        }
    }
}

/*
 * Backs the side-menu list. Each MenuLateralItem supplies an icon resource and a title, and
 * getView binds them into an item_menu_lateral row. The adapter keeps a reference to the caller's
 * list rather than a copy. Items also carry a counter and an action string, which callers read
 * through the getters.
 */
package beltatia.com.br.salescall.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import beltatia.com.br.salescall.R;

public class MenuLateralListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MenuLateralItem> navDrawerItems;

    public MenuLateralListAdapter(Context context, ArrayList<MenuLateralItem> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes if items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // An offered row is reused, and a new one is inflated only when none is offered. Icon and
        // title are rebound below because a reused row still shows the previous item.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.item_menu_lateral, null);
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView title = (TextView) convertView.findViewById(R.id.title);

        icon.setImageResource(navDrawerItems.get(position).getIcon());
        title.setText(navDrawerItems.get(position).getTitle());

        navDrawerItems.get(position).isCounterVisibility();

        return convertView;
    }

    public static class MenuLateralItem {
        private String title;
        private int icon;
        private String count = "0";
        private boolean counterVisibility = false;
        private String activityAction;

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }

        public String getActivityAction() {
            return activityAction;
        }

        /**
         * This form leaves the counter hidden, with count at its default of "0".
         */
        public MenuLateralItem(String title, int icon, String activityAction){
            this.title = title;
            this.icon = icon;
            this.activityAction = activityAction;
        }

        /**
         * Passing a count is what makes the counter visible.
         */
        public MenuLateralItem(String title, int icon, String count, String activityAction){
            this.title = title;
            this.icon = icon;
            this.counterVisibility = true;
            this.count = count;
            this.activityAction = activityAction;
        }

        public String getCount() {
            return count;
        }

        public boolean isCounterVisibility() {
            return counterVisibility;
        }
    }

}

/*
 * Builds each row of a PowerMenu popup from an IconPowerMenuItem, putting its drawable in the icon
 * view and its title in the text view, then hands the filled row to MenuBaseAdapter.
 */
package com.cybefen.clplayer.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cybefen.clplayer.R;
import com.cybefen.clplayer.model.IconPowerMenuItem;
import com.cybefen.clplayer.utils.CustonMenuTextView;
import com.skydoves.powermenu.MenuBaseAdapter;

public class IconMenuAdapter extends MenuBaseAdapter<IconPowerMenuItem> {
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // A recycled row view is reused and only refilled; a new one is inflated against the
        // parent without being attached to it.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_icon_power_menu, viewGroup, false);
        }
        IconPowerMenuItem item = (IconPowerMenuItem) getItem(index);
        ((ImageView) view.findViewById(R.id.menu_icon)).setImageDrawable(item.getIcon());
        ((CustonMenuTextView) view.findViewById(R.id.menu_text)).setText(item.getTitle());
        return super.getView(index, view, viewGroup);
    }
}

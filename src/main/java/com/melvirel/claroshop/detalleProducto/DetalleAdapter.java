/*
 * Pager adapter for the product detail screen: position 0 is a DetalleFragment built with the
 * product id and "cp" value, and position 1 is an EmarsysFragment given only the product id. The
 * page count is 1 when the "emarsys_on" preference is false, otherwise the size of the pages list,
 * whose contents are never read. Page titles follow the same position rule.
 */
package com.melvirel.claroshop.detalleProducto;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvirel.claroshop.myFunctions.MySettings;

import java.util.ArrayList;

public class DetalleAdapter extends FragmentStatePagerAdapter {


    private int id_producto = 0;
    Context context;

    String cp = "";

    ArrayList pages;


    private long baseId = 0;

    public DetalleAdapter(FragmentManager fm, int tabCount, int id_producto, Context context, String cp, ArrayList pages) {
        // tabCount is passed as FragmentStatePagerAdapter's second constructor argument, its
        // behavior flag.
        super(fm, tabCount);
        this.id_producto = id_producto;
        this.context = context;
        this.cp = cp;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // A DetalleFragment is built for every position, then discarded for position 1.
        Fragment fragment = fragmentDetalle(position);
         if(position == 1){
            return fragmentEmarsys();
        }
        return fragment;
    }


    @Override
    public int getCount() {
        if( !MySettings.getBooleanPrefVal(context, "emarsys_on") ){
            return 1;
        }
        // Only the list's size matters; positions beyond 1 would all get detail fragments.
        return pages.size();
    }


    private Fragment fragmentDetalle(int position){
        Fragment fragment = new DetalleFragment();
        Bundle args = new Bundle();

        args.putInt("id_producto", this.id_producto);
        args.putString("cp", this.cp);
        fragment.setArguments(args);

        return fragment;
    }

    private Fragment fragmentEmarsys(){
        Fragment fragment = new EmarsysFragment();
        Bundle args = new Bundle();

        args.putInt("id_producto", this.id_producto);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Existing fragments stay in place when notifyDataSetChanged is called.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 1){
            return "Similares";
        }
        return "Resumen";
    }


}

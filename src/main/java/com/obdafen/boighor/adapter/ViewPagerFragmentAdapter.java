/*
 * ViewPager2 adapter with two fixed pages: a book history page at position 0 and a subscription
 * page at position 1. Each page is created new with an empty arguments bundle. The account object
 * is stored, and setting it again triggers notifyDataSetChanged.
 */
package com.obdafen.boighor.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obdafen.boighor.model.MyAccount.MyAccount;
import com.obdafen.boighor.ui.fragment.BookHistoryFragment;
import com.obdafen.boighor.ui.fragment.SubscriptionFragment;

import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> arrayList = new ArrayList<>();
    private MyAccount myAccountRespone;

    public ViewPagerFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, MyAccount myAccountRespone) {
        super(fragmentManager, lifecycle);
        this.myAccountRespone = myAccountRespone;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                Fragment fragment = new BookHistoryFragment();
                fragment.setArguments(new Bundle());
                return fragment;
            }
            case 1: {
                Fragment fragment = new SubscriptionFragment();
                fragment.setArguments(new Bundle());
                return fragment;
            }
            // Not reached in practice, because getItemCount limits positions to 0 and 1.
            default:
                return null;
        }
    }

    public void setMyAccountRespone(MyAccount myAccountRespone) {
        this.myAccountRespone = myAccountRespone;
        // Asks ViewPager2 to rebind its pages after the account object is replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Must match the number of cases in createFragment.
        return 2;
    }
}

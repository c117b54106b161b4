/*
 * Keeps a horizontal list of DustGlitch items and reports the starting selection to the host. The
 * caller hands over the list with setGlitches before the view exists. onAttach picks up the host
 * as listener. onCreateView binds the views and then builds the adapter over that same list.
 * selectGlitch later moves the selected flag and redraws.
 */
package com.elrelin.glitchcamera.ui.leak;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelin.glitchcamera.R;
import com.elrelin.glitchcamera.model.DustGlitch;
import com.elrelin.glitchcamera.utils.AppPreferences;
import com.elrelin.glitchcamera.ui.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeakFragment extends Fragment {

    @BindView(R.id.recyclerViewLeak)
    RecyclerView mRecyclerViewLeak;


    /**
     * Set in onAttach only when the host implements the interface, and used to report the starting
     * selection.
     */
    private ItemAdapter.OnDustItemClickListener listener;
    /**
     * The adapter is given this list object itself, so later setSelected changes show up through
     * it.
     */
    private List<DustGlitch> glitches = new ArrayList<>();
    private ItemAdapter adapter;

    /**
     * Must run after ButterKnife.bind so mRecyclerViewLeak is set. With a stored leak_key of 3,
     * item 3 is reported and scrolled into view. With no key, item 0 is reported. An empty list
     * reports nothing.
     */
    private void initRecyclerView() {
        adapter = new ItemAdapter(getActivity(), listener, glitches);
        mRecyclerViewLeak.setAdapter(adapter);
        mRecyclerViewLeak.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (glitches != null) {
            if (glitches.size() > 0) {
                // restore the saved selection, otherwise select the first item
                if (AppPreferences.getInstance().contains("leak_key")) {
                    int index = AppPreferences.getInstance().get("leak_key", Integer.class);
                    listener.onDustItemClick(glitches.get(index), index);
                    mRecyclerViewLeak.scrollToPosition(index);
                } else {
                    listener.onDustItemClick(glitches.get(0), 0);
                }
            }
        }
    }

    public static LeakFragment newInstance() {
        return new LeakFragment();
    }

    /**
     * Sets the flag on the item at position and clears it on every other item. A position outside
     * the list clears them all. It needs adapter, so it only works after onCreateView.
     */
    public void selectGlitch(int position) {
        for (int i = 0; i < glitches.size(); i++) {
            if (i == position) {
                glitches.get(position).setSelected(true);
            } else {
                glitches.get(i).setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the old list in place, then keeps the caller's list rather than a copy of it.
     */
    public void setGlitches(List<DustGlitch> glitches) {
        if (this.glitches != null && this.glitches.size() > 0) {
            this.glitches.clear();
        }
        this.glitches = glitches;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ItemAdapter.OnDustItemClickListener)
            listener = (ItemAdapter.OnDustItemClickListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leak, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }
}

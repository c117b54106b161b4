/*
 * Shows a horizontal list of dust glitches and passes taps to the host context, which must
 * implement ItemAdapter.OnDustItemClickListener to receive them. The caller hands over the list
 * with setDustGlitches before the view is created. onCreateView then binds the views, builds the
 * adapter and replays a selection: the position saved under "dust_key" if there is one, else item
 * 0. The host later calls selectItem to mark one entry and redraw.
 */
package com.elrelin.glitchcamera.ui.dust;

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

public class DustFragment extends Fragment {
    /**
     * Created in setupRecyclerView, so it stays null until onCreateView has run.
     */
    private ItemAdapter adapter;
    /**
     * Set in onAttach only when the host context implements the listener interface; otherwise it
     * stays null.
     */
    private ItemAdapter.OnDustItemClickListener itemClickListener;
    private List<DustGlitch> dustGlitches = new ArrayList<>();

    @BindView(R.id.recyclerViewDust)
    RecyclerView mRecyclerViewDust;

    private void setupRecyclerView() {
        adapter = new ItemAdapter(getActivity(), itemClickListener, dustGlitches);
        mRecyclerViewDust.setAdapter(adapter);
        mRecyclerViewDust.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Restore the last chosen dust, or fall back to the first one
        if (dustGlitches != null && dustGlitches.size() > 0) {
            if (AppPreferences.getInstance().contains("dust_key")) {
                int position = AppPreferences.getInstance().get("dust_key", Integer.class);
                // The stored position is used directly as an index, so it must lie inside the
                // current list; for example, a saved 3 needs at least four items.
                itemClickListener.onDustItemClick(dustGlitches.get(position), position);
                mRecyclerViewDust.scrollToPosition(position);
            } else {
                itemClickListener.onDustItemClick(dustGlitches.get(0), 0);
            }
        }
    }

    public static DustFragment newInstance() {
        return new DustFragment();
    }

    /**
     * Marks only the given index as selected, clears the flag on every other item, then redraws
     * the whole list. A position outside the list leaves every item unselected. This expects
     * onCreateView to have run, since that is where adapter is created.
     */
    public void selectItem(int position) {
        for (int i = 0; i < dustGlitches.size(); i++) {
            if (i == position) {
                dustGlitches.get(position).setSelected(true);
            } else
                dustGlitches.get(i).setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the list held until now, then keeps a reference to the caller's list without copying
     * it. Call this before onCreateView so the adapter is built over it.
     */
    public void setDustGlitches(List<DustGlitch> dustEffectTextList) {
        if (dustGlitches != null && dustGlitches.size() > 0)
            dustGlitches.clear();
        dustGlitches = dustEffectTextList;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ItemAdapter.OnDustItemClickListener) {
            itemClickListener = (ItemAdapter.OnDustItemClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dust, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }


}

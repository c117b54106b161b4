/*
 * Shows a horizontal list of glitches and reports choices to the host context, which receives them
 * only if it implements GlitchAdapter.GlitchClickListener. setGlitches must come before
 * onCreateView, which builds the adapter over a copy of the list. onCreateView then replays the
 * choice saved under "glitch_key", or item 0 when none is saved. selectItem sets the flags on the
 * shared Glitch objects and redraws, so the adapter's copy reflects them.
 */
package com.elrelin.glitchcamera.ui.glitch;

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
import com.elrelin.glitchcamera.model.Glitch;
import com.elrelin.glitchcamera.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class GlitchFragment extends Fragment {
    private GlitchAdapter adapter;
    private GlitchAdapter.GlitchClickListener listener;
    private List<Glitch> glitches = new ArrayList<>();

    @BindView(R.id.recyclerViewGlitch)
    RecyclerView mRecyclerView;

    public static GlitchFragment newInstance() {
        return new GlitchFragment();
    }

    /**
     * Only the matching index ends up selected; an index outside the list clears every flag.
     * Before onCreateView the adapter is null, so the flags change but nothing is redrawn.
     */
    public void selectItem(int position) {
        for (int i = 0; i < glitches.size(); i++) {
            if (i == position) {
                glitches.get(position).setSelected(true);
            } else
                glitches.get(i).setSelected(false);
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
    /**
     * Empties the previous list, then holds the caller's list itself rather than a copy.
     */
    public void setGlitches(List<Glitch> glitchList) {
        if (glitches != null && glitches.size() > 0)
            glitches.clear();
        glitches = glitchList;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof GlitchAdapter.GlitchClickListener) {
            listener = (GlitchAdapter.GlitchClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glitch, container, false);
        ButterKnife.bind(this, view);
        adapter = new GlitchAdapter(getActivity(), glitches, listener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Restore the last chosen glitch, or fall back to the first one
        if (glitches != null && glitches.size() > 0) {
            if (AppPreferences.getInstance().contains("glitch_key")) {
                int position = AppPreferences.getInstance().get("glitch_key", Integer.class);
                // The saved value is used directly as an index, so it must be below the list size.
                // listener must also have been set in onAttach for this call to reach the host.
                listener.onGlitchSelected(glitches.get(position), position);
                mRecyclerView.scrollToPosition(position);
            } else {
                listener.onGlitchSelected(glitches.get(0), 0);
            }
        }
        return view;
    }


}

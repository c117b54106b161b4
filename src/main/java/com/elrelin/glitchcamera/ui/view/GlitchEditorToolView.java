package com.elrelin.glitchcamera.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelin.glitchcamera.R;

/**
 * Row of the three editor tools (glitch, light leak, dust). Marks the chosen one and reports it
 * to the listener.
 */
public class GlitchEditorToolView extends LinearLayout {
    public static final int TOOL_GLITCH = 0;
    public static final int TOOL_LEAK = 1;
    public static final int TOOL_DUST = 2;

    @BindView(R.id.btnGlitch)
    ImageView mBtnGlitch;
    @BindView(R.id.btnLeak)
    ImageView mBtnLeak;
    @BindView(R.id.btnDust)
    ImageView mBtnDust;

    private OnToolSelectedListener listener;

    public GlitchEditorToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_glitch_editor_tool, this);
        ButterKnife.bind(this);
        mBtnGlitch.setOnClickListener(v -> selectTool(TOOL_GLITCH));
        mBtnLeak.setOnClickListener(v -> selectTool(TOOL_LEAK));
        mBtnDust.setOnClickListener(v -> selectTool(TOOL_DUST));
    }

    public void setOnToolSelectedListener(OnToolSelectedListener listener) {
        this.listener = listener;
    }

    public void selectTool(int tool) {
        mBtnGlitch.setSelected(tool == TOOL_GLITCH);
        mBtnLeak.setSelected(tool == TOOL_LEAK);
        mBtnDust.setSelected(tool == TOOL_DUST);
        if (listener != null)
            listener.onToolSelected(tool);
    }

    public interface OnToolSelectedListener {
        void onToolSelected(int tool);
    }
}

/*
 * Settings screen that shows the app version with a "V" prefix and a switch whose checked state is
 * saved to the private "borrowdata" preferences under "isChected" and restored from them each time
 * the view is set up.
 */
package com.cyvebex.peamall.plan.shell10.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.utils.Utils;

public class SetShell10Activity extends BaseShell10Activity {
    @BindView(R.id.shell10_head)
    ImageView shell10Head;
    @BindView(R.id.shell10_back)
    ImageView shell10Back;
    @BindView(R.id.tv_v)
    TextView tvV;
    @BindView(R.id.swt_x)
    Switch swtX;

    @Override
    public int initLayoutId() {
        return R.layout.activity_set_shell10;
    }

    @Override
    protected void initView() {
        String versionName = Utils.getVersionName(this);
        tvV.setText("V" + versionName);

        // The listener is attached before the stored value is applied below. So setChecked also
        // fires it whenever the stored value differs from the switch's current state, writing that
        // same value straight back.
        swtX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences sharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isChected", isChecked);
                // commit writes synchronously, so the new value is on disk before the callback
                // returns.
                editor.commit();
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("borrowdata", Context.MODE_PRIVATE);
        // Falls back to false when nothing has been saved yet, e.g. on first launch.
        boolean isChected = sharedPreferences.getBoolean("isChected", false);
        swtX.setChecked(isChected);
    }

    @Override
    protected void initPresenter() {

    }
}

/*
 * Makes each direct child of the phone list clickable and dials the number stored as that child's
 * tag. call checks the CALL_PHONE permission at tap time. If it is granted, ACTION_CALL places the
 * call; if not, ACTION_DIAL opens the dialer with the number filled in. The title bar hides its
 * right button, and the back layout closes the screen.
 */
package com.cyvebex.peamall.plan.seventh;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 客服热线：各银行和公积金的服务电话，点一行拨号。有打电话权限（主界面启动时申请）时直接拨出，
 * 没有时打开拨号盘并填好号码。号码写在布局里每一行的 tag 上。
 */
public class ServiceSeventhActivity extends BaseSeventhActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_seventh);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("客服热线");
        findViewById(R.id.layout_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup list = (ViewGroup) findViewById(R.id.shell_service_pager_list_seventh);
        // Only direct children get a listener. A row nested one level deeper gets none.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag must be a String, or the cast throws a ClassCastException.
                    call((String) v.getTag());
                }
            });
        }
    }

    private void call(String number) {
        // The permission is checked on each tap, so a grant or revoke made while the screen is
        // open takes effect on the next tap.
        boolean canCall = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

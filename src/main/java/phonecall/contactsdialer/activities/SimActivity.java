package phonecall.contactsdialer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseActivity;
import app.core.LayoutUtil;

import phonecall.contactsdialer.R;

/**
 * A call waiting for a phone account (SIM): lists the accounts that can place calls, hands the
 * chosen one to the call and opens the call screen on its outgoing panel.
 */
public class SimActivity extends BaseActivity {
    public ListView list;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.sim_choose);

        TelecomManager telecom = (TelecomManager) getSystemService(TELECOM_SERVICE);
        List<PhoneAccountHandle> handles = telecom.getCallCapablePhoneAccounts();
        List<CharSequence> labels = new ArrayList<>();
        for (PhoneAccountHandle handle : handles) {
            PhoneAccount account = telecom.getPhoneAccount(handle);
            labels.add(account != null ? account.getLabel() : handle.getId());
        }

        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Call call = LayoutUtil.call;
            if (call != null) {
                call.phoneAccountSelected(handles.get(position), false);
                Intent callActivity = new Intent(this, CallActivity.class);
                callActivity.putExtra("phone_call_state", Call.STATE_DIALING);
                startActivity(callActivity);
            }
            finish();
        });
        setContentView(list);
        // Back without a choice (also on an empty list) ends the waiting call: no other screen is left for it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (LayoutUtil.call != null) LayoutUtil.call.disconnect();
                finish();
            }
        });
    }
}

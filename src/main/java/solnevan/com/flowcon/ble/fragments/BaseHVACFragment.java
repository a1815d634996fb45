/*
 * onCreate installs a Realm-backed store through setiDeviceStorage, so a store set before onCreate
 * is replaced. onDestroy closes whichever store is held at that time.
 */
package solnevan.com.flowcon.ble.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.OnClick;

import solnevan.com.flowcon.R;
import solnevan.com.flowcon.db.DeviceStorageRealmDB;
import solnevan.com.flowcon.db.IDeviceStorage;
import solnevan.com.flowcon.ui.fragments.BaseFragment;

/**
 * Base fragment that owns a device storage and handles the home tab.
 */

public abstract class BaseHVACFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Replaceable through setiDeviceStorage; onDestroy closes whatever is held then.
     */
    protected IDeviceStorage iDeviceStorage;

    /**
     * Pops to and including the first back-stack entry, emptying the stack; needs at least one
     * entry.
     */
    @OnClick(R.id.homeTab)
    public void goHome() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiDeviceStorage(new DeviceStorageRealmDB());
    }

    public void setiDeviceStorage(IDeviceStorage iDeviceStorage) {
        this.iDeviceStorage = iDeviceStorage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iDeviceStorage.closeDB();
    }
}

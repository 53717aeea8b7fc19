/*
 * Binds the two views of an InstallerSelectPropertyAdapter row holder, the address text and the
 * install-lockbox button, by looking up their ids in the row view, and later clears them on
 * unbind.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class InstallerSelectPropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstallerSelectPropertyAdapter.ViewHolder target;

  @UiThread
  public InstallerSelectPropertyAdapter$ViewHolder_ViewBinding(
      InstallerSelectPropertyAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.listingAddress = Utils.findRequiredViewAsType(source, R.id.installerSelectPropertiesRowListingAddress, "field 'listingAddress'", TextView.class);
    target.installLockboxBtn = Utils.findRequiredViewAsType(source, R.id.installerSelectPropertiesRowInstallLockbox, "field 'installLockboxBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallerSelectPropertyAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listingAddress = null;
    target.installLockboxBtn = null;
  }
}

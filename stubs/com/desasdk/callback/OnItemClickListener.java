// Stand-in for the DesaSDK library, which no registry serves: written from the app's calls.
package com.desasdk.callback;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

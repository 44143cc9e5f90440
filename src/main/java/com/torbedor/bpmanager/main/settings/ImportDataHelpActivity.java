/*
 * Help screen for importing blood-pressure records. onCreate sets a close icon and a title, then
 * registers an OpenDocument launcher whose result goes to ImportFileResultCallback. It then wires
 * the import button to ImportFileClickListener, which receives this activity. The launcher is kept
 * in the public importLauncher field. An analytics event is sent each time the screen is created.
 */
package com.torbedor.bpmanager.main.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;

import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseActivity;
import app.settings.listeners.ImportFileClickListener;
import app.settings.listeners.ImportFileResultCallback;
import app.settings.listeners.ImportHelpCloseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImportDataHelpActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivityResultLauncher<String[]> importLauncher;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558437);

        ((ImageView) findCachedView(2131362809)).setOnClickListener(new ImportHelpCloseListener(this));
        ((TextView) findCachedView(2131362810)).setText("导入血压记录");

        // AndroidX requires registration before the activity reaches the started state, which is
        // why it happens here in onCreate and not on the button click. The String[] input of
        // OpenDocument is the list of MIME types to offer.
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(),
            new ImportFileResultCallback(this)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…}\n            }\n        }");
        this.importLauncher = launcher;

        ((AppCompatButton) findCachedView(2131362331)).setOnClickListener(new ImportFileClickListener(this));

        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("import_data", "eventId");
        Intrinsics.checkNotNullParameter("viewed", "eventValue");
        // Records event id import_data with value viewed on every creation, including re-creation
        // after a configuration change.
        MobclickAgent.onEvent(this, "import_data", "viewed");
    }
}

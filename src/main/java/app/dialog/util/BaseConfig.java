package app.dialog.util;

import com.calvidex.cnframework.IHBConfig;

/** The app's settings as the main version reads them: those of IHBConfig and the feedback page. */
public interface BaseConfig extends IHBConfig {
    String getFeedbackUrl();
}

package com.yw.hansong.mvp.view;

/**
 * Naming dialog contract: reads a label and a name, then dismisses or shows a message.
 */
public interface NamedView {
    String getLabel();

    String getName();

    void dismiss();

    void showMessage(String message);

    void setEnabled(boolean enabled);
}

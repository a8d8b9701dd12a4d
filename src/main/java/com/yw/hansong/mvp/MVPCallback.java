/*
 * Lets models answer presenters, either with a text message or with a numbered action and variable
 * arguments.
 */
package com.yw.hansong.mvp;

public interface MVPCallback {

    void showMsg(String msg);

    void action(int function, Object... args);

}

// Stand-in for Xiaomi's game SDK: the listener its payment answers.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}

/*
 * Single-method callback interface; implementers receive one no-argument notification through
 * successed().
 */
package com.cyvebex.peamall.listener;

public interface LoginSuccessListener {
    void successed();
}

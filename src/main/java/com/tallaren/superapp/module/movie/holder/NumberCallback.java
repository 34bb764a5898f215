/*
 * Receives a shortened number string for a view, tagged with its video id.
 */
package com.tallaren.superapp.module.movie.holder;

import android.widget.TextView;

interface NumberCallback {

  void onNumberCompleted(TextView view, String id, String numberStr);
}

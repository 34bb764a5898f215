/*
 * Callbacks for stopping a job, handling an Intent and checking a flag.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {

	void onJobStop(JobParameters params);

	void handleIntent(Intent intent);

	boolean hasFlag(int flag);

}

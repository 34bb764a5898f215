/*
 * Runnable that acts on a shared StateHolder when run: mode 0 copies its pending value into
 * current, and any other mode clears pending. The constructor rejects a null target in every mode.
 */
package app.analytics;

import java.util.Objects;

public final class DeferredUpdateTask implements Runnable
{
	public final StateHolder target;
	public final int mode;

	public DeferredUpdateTask(final StateHolder target, final int mode)
	{
		this.mode = mode;

		switch (this.mode)
		{
			case 1:
			{
				Objects.requireNonNull(target);
				this.target = target;

				return;
			}

			default:
			{
				Objects.requireNonNull(target);
				this.target = target;

				return;
			}
		}
	}

	@Override
	public final void run()
	{
		// Only mode 0 promotes the pending value; every other mode discards it.
		switch (mode) {
			case 0:
			{
				target.current = target.pending;

				return;
			}

			default:
			{
				target.pending = null;

				break;
			}
		}
	}
}

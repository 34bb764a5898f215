/*
 * Base for components owned by a MeasurementComponents instance that must be initialized once.
 * Each construction increments the owner's componentCount, initialize runs the onInitialize hook,
 * and checkInitialized reports an illegal state until initialization succeeds.
 */
package app.analytics;

import checks.StateChecks;

public abstract class InitializableComponent extends VoidCallback
{
	public boolean initialized;

	public InitializableComponent(final MeasurementComponents component)
	{
		super(component);

		((MeasurementComponents) owner).componentCount++;
	}

	public final void checkInitialized() {
		if (initialized) {
			return;
		} else {
			StateChecks.reportIllegalState("Not initialized");
		}
	}

	public abstract boolean onInitialize();

	public final void initialize()
	{
		if (!initialized)
		{
			// The component is marked initialized only when onInitialize returns false; a true
			// result leaves it uninitialized, so initialize may be called again.
			if (!onInitialize())
			{
				((MeasurementComponents) owner).initializedComponentCount.incrementAndGet();
				initialized = true;
			}
		}
		else
		{
			StateChecks.reportIllegalState("Can't initialize twice");
		}
	}
}

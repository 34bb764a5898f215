/*
 * NamedCallback whose methods switch on a kind number fixed at construction; for every kind,
 * getName returns null and onResult returns without using its argument.
 */
package com.zalrobex.min.sdk;

public final class ObjectConsumer implements NamedCallback
{

	public final int kind;

	@Override
	public final String getName()
	{
		String name = null;
		switch (this.kind)
		{
			case 0:
				break;
			case 1:
				break;
			default:
				break;
		}
		return name;
	}

	@Override
	public final void onResult(Object obj)
	{
		switch (this.kind)
		{
			case 0:
				return;
			case 1:
				break;
			default:
				break;
		}
	}

	private void handleValue(Object value)
	{
	}

	public ObjectConsumer(int kind)
	{
		this.kind = kind;
	}

}

package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.List;
import app.datetime.ZonedMoment;

/**
 * Stores a call's name and params, dated when it was created. getParams returns the same list it
 * was given.
 */
public final class NamedParams implements NamedCall {
	public final String name;
	public final ArrayList params;
	public final ZonedMoment date;

    public NamedParams(String name, ArrayList params) {
		this.name = name;
		this.params = params;
		this.date = new ZonedMoment(true);
	}

	@Override
	public final String getName() {
        return this.name;
    }

   @Override
   public final List getParams() {
      return this.params;
   }

   @Override
   public final ZonedMoment getDate() {
      return this.date;
   }
}

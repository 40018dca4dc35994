/*
 * Exposes a duration model as a whole number of minutes, converting in both directions and passing
 * null through unchanged.
 */
package ar.mimevio.web.wicket.model;

import org.apache.wicket.model.IModel;
import org.joda.time.Duration;

/**
 * Adaptador de un objeto duration al modelo minutos (un entero).
 */
public class MinutesToDurationAdapter extends AdapterModel<Integer, Duration> {

	public MinutesToDurationAdapter(final IModel<Duration> delegate) {
		super(delegate);
	}

	@Override
	protected Integer getObject(final IModel<Duration> delegate) {
		final Duration duration = delegate.getObject();
		// Integer division drops leftover seconds: 150 seconds reads as 2 minutes, and writing 2
		// back stores 120 seconds.
		return duration != null ? Long.valueOf(duration.getStandardSeconds() / 60).intValue()
				: null;
	}

	@Override
	protected void setObject(final Integer object,
			final IModel<Duration> delegate) {
		delegate.setObject(object != null ? Duration
				.standardMinutes(object.intValue()) : null);
	}

}

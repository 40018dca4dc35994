/*
 * Read-only model that formats a Joda duration, taken from another model, as
 * hours:minutes:seconds, and detaches that model along with itself.
 */
package ar.mimevio.web.wicket.model;

import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;
import org.joda.time.Duration;

/**
 * Convierte un objeto duration a un string legible
 */
public class DurationStringModel extends AbstractReadOnlyModel<String> {

	private IModel<Duration> durationModel;

	public DurationStringModel(final IModel<Duration> durationModel) {
		if (durationModel == null) {
			throw new IllegalArgumentException("duration model cannot be null");
		}
		this.durationModel = durationModel;
	}

	@Override
	public String getObject() {
		final Duration duration = durationModel.getObject();
		if (duration == null) {
			// A null duration gives a null string, not an empty one.
			return null;
		}
		// Example: 3725 seconds gives horas 1, minutos 62 % 60 = 2 and segundos 5, so the result
		// is 1:02:05; hours do not wrap, so 90000 seconds gives 25:00:00.
		final long duracionEnSegundos = duration.getStandardSeconds();
		final long minutos = duracionEnSegundos / 60 % 60;
		final long horas = duracionEnSegundos / 3600;
		final long segundos = duracionEnSegundos % 60;

		// Hours are never padded; minutes and seconds always have two digits, so 65 seconds gives
		// 0:01:05.
		return (horas > 0 ? (horas + ":") : "0:")
				+ (minutos < 10 ? "0" : "") + minutos + ":"
				+ (segundos < 10 ? "0" : "") + segundos;
	}

	@Override
	public void detach() {
		super.detach();
		durationModel.detach();
	}
}

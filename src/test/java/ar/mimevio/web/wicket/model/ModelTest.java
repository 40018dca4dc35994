/*
 * Unit tests for three Duration model wrappers: the minutes adapter, the default-value model and
 * the string formatter. Each test uses a plain Model as the delegate. The assertions therefore
 * check both what the wrapper returns and what it wrote into the delegate.
 */
package ar.mimevio.web.wicket.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.joda.time.Duration;
import org.junit.Test;

public class ModelTest {

	@Test
	public void minutesAdapterReadsWholeMinutesAndWritesDurations() {
		final IModel<Duration> duration = new Model<Duration>(Duration.standardSeconds(150));
		final IModel<Integer> minutes = new MinutesToDurationAdapter(duration);
		// 150 seconds is two and a half minutes but reads as 2, so the half minute is dropped.
		assertEquals(Integer.valueOf(2), minutes.getObject());

		minutes.setObject(90);
		assertEquals(Duration.standardMinutes(90), duration.getObject());

		// null passes through in both directions instead of becoming zero.
		minutes.setObject(null);
		assertNull(duration.getObject());
		assertNull(minutes.getObject());
	}

	@Test(expected = IllegalArgumentException.class)
	public void adapterRefusesNullDelegate() {
		new MinutesToDurationAdapter(null);
	}

	@Test
	public void defaultValueIsWrittenIntoEmptyDelegateUntilAnotherIsSet() {
		final IModel<Duration> delegate = new Model<Duration>();
		final IModel<Duration> model = new DefaultValueModel<Duration>(
				Duration.standardMinutes(30), delegate);
		assertEquals(Duration.standardMinutes(30), model.getObject());
		// The default is stored in the delegate on read, not just returned.
		assertEquals(Duration.standardMinutes(30), delegate.getObject());

		model.setObject(Duration.standardMinutes(5));
		assertEquals(Duration.standardMinutes(5), model.getObject());
	}

	@Test
	public void durationStringShowsUnpaddedHoursMinutesAndSeconds() {
		// 3725 seconds is 1 hour, 2 minutes and 5 seconds. The hour is not padded, but the minutes
		// and seconds are padded to two digits.
		assertEquals("1:02:05", durationString(Duration.standardSeconds(3725)));
		assertEquals("0:00:59", durationString(Duration.standardSeconds(59)));
		assertNull(durationString(null));
	}

	private static String durationString(final Duration duration) {
		return new DurationStringModel(new Model<Duration>(duration)).getObject();
	}
}

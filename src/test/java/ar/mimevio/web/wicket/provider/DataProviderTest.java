/*
 * Checks that DataProvider sorts with the comparator registered under the sort key and pages the
 * result. It does this by rendering a real DefaultDataTable with WicketTester. FruitProvider
 * supplies three fruits out of length order, and the column upper-cases each cell. render then
 * pulls the upper-case cell texts out of the response HTML. This lets each assertion compare one
 * page of sorted rows as a plain string.
 */
package ar.mimevio.web.wicket.provider;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.wicket.extensions.markup.html.repeater.data.sort.SortOrder;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DefaultDataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.Markup;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.apache.wicket.util.tester.WicketTester;
import org.junit.Test;

import ar.mimevio.web.wicket.column.AbstractLabelColumn;

public class DataProviderTest {

	private static class FruitProvider extends DataProvider<String> {
		@Override
		protected List<String> loadList() {
			// A fresh list on every call. Ordered by length, it is fig (3), kiwi (4), banana (6),
			// which differs from both the given order and the alphabetical order.
			return new ArrayList<String>(Arrays.asList("kiwi", "banana", "fig"));
		}

		@Override
		public IModel<String> model(final String object) {
			return Model.of(object);
		}
	}

	@Test
	public void tableShowsColumnTextSortedByRegisteredComparatorOnePageAtATime() {
		final FruitProvider provider = new FruitProvider();
		// By length, so that the natural order would give another result.
		provider.addComparator("length", new Comparator<String>() {
			@Override
			public int compare(final String o1, final String o2) {
				// Subtraction cannot overflow here because lengths are small non-negative ints.
				return o1.length() - o2.length();
			}
		});
		final List<IColumn<String>> columns = new ArrayList<IColumn<String>>();
		// The column's key "length" is the same string used to register the comparator above.
		columns.add(new AbstractLabelColumn<String>(Model.of("Fruit"), "length") {
			@Override
			protected IModel<String> createDisplayModel(final IModel<String> rowModel) {
				// Upper-casing makes the cells the only all-capital texts in the response.
				// render's pattern then skips the "Fruit" header and other markup.
				return Model.of(rowModel.getObject().toUpperCase());
			}
		});
		final WicketTester tester = new WicketTester();

		provider.setSort("length", SortOrder.ASCENDING);
		// Ascending by length is fig, kiwi, banana. With two rows per page, banana falls on page
		// two.
		assertEquals("FIG KIWI", render(tester, columns, provider));
		provider.setSort("length", SortOrder.DESCENDING);
		// Descending order is banana, kiwi, fig, so page one now holds different rows.
		assertEquals("BANANA KIWI", render(tester, columns, provider));
	}

	/** Renders a table of two rows a page and returns the cells of its first page, in order. */
	private static String render(final WicketTester tester, final List<IColumn<String>> columns,
			final FruitProvider provider) {
		// A new table is built on every call, so it starts on page one with the provider's current
		// sort.
		tester.startComponentInPage(new DefaultDataTable<String>("table", columns, provider, 2),
				Markup.of("<table wicket:id='table'></table>"));
		// Captures runs of capital letters that sit directly between ">" and "<", which are the
		// cell labels.
		final Matcher cell = Pattern.compile(">([A-Z]+)<").matcher(tester.getLastResponseAsString());
		final StringBuilder cells = new StringBuilder();
		while (cell.find()) {
			cells.append(' ').append(cell.group(1));
		}
		// trim removes the space appended before the first cell.
		return cells.toString().trim();
	}
}

/*
 * Builds a page with a table of tasks and a form that appends to the table. The table shows three
 * rows per page, and a DataProvider sorts it by name or duration. The provider reloads from the
 * page's own tasks list every time, so a task added by the form appears on the next render. The
 * form's fields edit the shared newTask field through property models. onSubmit then puts a fresh
 * task in its place, so the next entry starts blank.
 */
package ar.mimevio.web.wicket.example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.wicket.IClusterable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DefaultDataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;
import org.apache.wicket.model.PropertyModel;
import org.joda.time.Duration;

import ar.mimevio.web.wicket.column.AbstractLabelColumn;
import ar.mimevio.web.wicket.model.DefaultValueModel;
import ar.mimevio.web.wicket.model.DurationStringModel;
import ar.mimevio.web.wicket.model.MinutesToDurationAdapter;
import ar.mimevio.web.wicket.provider.DataProvider;

/**
 * A sortable, paged table of tasks, and a form that adds one.
 */
public class ExamplePage extends WebPage {

	/**
	 * Copied into an ArrayList because Arrays.asList has a fixed size and the form appends to this
	 * list. 3725 seconds displays as 1:02:05 and 59 seconds as 0:00:59.
	 */
	private final List<Task> tasks = new ArrayList<Task>(Arrays.asList(
			new Task("Write", Duration.standardMinutes(45)),
			new Task("Review", Duration.standardSeconds(3725)),
			new Task("Plan", Duration.standardSeconds(59)),
			new Task("Test", Duration.standardMinutes(20))));

	/**
	 * The form's property models resolve "newTask.…" against this page on each access. Replacing
	 * this field therefore rebinds the inputs to the new task.
	 */
	private Task newTask = new Task(null, null);

	public ExamplePage() {
		final DataProvider<Task> provider = new DataProvider<Task>() {
			@Override
			protected List<Task> loadList() {
				// Returns a copy, so anything the provider does to the returned list leaves tasks
				// unchanged.
				return new ArrayList<Task>(tasks);
			}

			@Override
			public IModel<Task> model(final Task object) {
				return Model.of(object);
			}
		};
		// These keys are the same strings given to the columns below, which pairs each column with
		// its comparator. false compares by name and true compares by duration.
		provider.addComparator("name", new TaskComparator(false));
		provider.addComparator("duration", new TaskComparator(true));

		final List<IColumn<Task>> columns = new ArrayList<IColumn<Task>>();
		columns.add(new AbstractLabelColumn<Task>(Model.of("Name"), "name") {
			@Override
			protected IModel<String> createDisplayModel(final IModel<Task> rowModel) {
				return new PropertyModel<String>(rowModel, "name");
			}
		});
		columns.add(new AbstractLabelColumn<Task>(Model.of("Duration"), "duration") {
			@Override
			protected IModel<String> createDisplayModel(final IModel<Task> rowModel) {
				return new DurationStringModel(new PropertyModel<Duration>(rowModel, "duration"));
			}
		});
		// With 3 rows per page, the four starting tasks fill the first page and put one task on a
		// second page.
		add(new DefaultDataTable<Task>("table", columns, provider, 3));

		final Form<Void> form = new Form<Void>("form") {
			@Override
			protected void onSubmit() {
				// Adds the very instance the text fields filled, then swaps in a new one so that
				// later edits cannot change the task just listed.
				tasks.add(newTask);
				newTask = new Task(null, null);
			}
		};
		form.add(new TextField<String>("name", new PropertyModel<String>(this, "newTask.name"))
				.setRequired(true));
		// The field holds whole minutes, and the adapter turns them into the task's Duration.
		// While that duration is null, DefaultValueModel writes 30 minutes into the task, so the
		// field first shows 30.
		form.add(new TextField<Integer>("minutes", new MinutesToDurationAdapter(
				new DefaultValueModel<Duration>(Duration.standardMinutes(30),
						new PropertyModel<Duration>(this, "newTask.duration"))), Integer.class)
				.setRequired(true));
		add(form);
	}

	/**
	 * The fields have no accessors: the property models reach them by name, and TaskComparator
	 * reads them directly.
	 */
	static class Task implements IClusterable {
		private String name;
		private Duration duration;

		Task(final String name, final Duration duration) {
			this.name = name;
			this.duration = duration;
		}
	}

	/** Orders tasks by duration or by name; serializable, as the page keeps it. */
	static class TaskComparator implements Comparator<Task>, IClusterable {
		private final boolean byDuration;

		TaskComparator(final boolean byDuration) {
			this.byDuration = byDuration;
		}

		@Override
		public int compare(final Task o1, final Task o2) {
			// Both tasks need a non-null name and duration here, or compareTo throws
			// NullPointerException. The form's fields are required.
			return byDuration ? o1.duration.compareTo(o2.duration) : o1.name.compareTo(o2.name);
		}
	}
}

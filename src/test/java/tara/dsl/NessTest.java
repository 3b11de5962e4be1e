/*
 * Tests the Ness language through the Checker, which loads it by its dsl name and returns the
 * fault messages for a model built in code as a tree of Node objects. The helpers build an unnamed
 * root, a Datalake with a valid scale and path, and a tank whose Datalake.Tank.Event aspect lets
 * terminals reference it. Most checking tests first assert that a valid model yields no message,
 * then that a faulty one yields an exact list. The expected lines follow the checker's walk: a
 * node's own faults come first, then those of its components in order.
 */
package tara.dsl;

import io.intino.tara.Checker;
import io.intino.tara.dsl.Tara;
import io.intino.tara.lang.model.Node;
import io.intino.tara.lang.model.Tag;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;

class NessTest {

	/**
	 * The whole list is compared, so message order and duplicates count. With no expected strings,
	 * the model must check without any message. Each call builds a new Checker, which loads a new
	 * instance of the language.
	 */
	private static void assertFaults(Node model, String... expected) throws Exception {
		assertEquals(List.of(expected), new Checker("Ness").check(model));
	}

	/**
	 * Node prints the root's empty type as model, so faults found on top-level counts begin with
	 * model:.
	 */
	private static Node model(Node... nodes) {
		return new Node("").component(nodes);
	}

	/**
	 * Scale Day and path lake are given by name and the tests treat them as valid, so a caller
	 * passes only the tanks.
	 */
	private static Node datalake(Node... tanks) {
		return new Node("Datalake").parameter("scale", "Day").parameter("path", "lake").component(tanks);
	}

	/**
	 * The tank is always named orders and its event goes by name; its aspect is the one that
	 * Terminal.Publish and Terminal.Subscribe accept in their references.
	 */
	private static Node eventTank(Node event) {
		return new Node("Datalake.Tank", "orders").parameter("event", event).aspect(new Node("Datalake.Tank.Event"));
	}

	@Test
	void loadsNessByItsDslName() throws Exception {
		Tara ness = new Checker("Ness").language();
		// Expects the name, the locale, the terminal flag and the meta-language, in this order.
		assertEquals(List.of("Ness", Locale.ENGLISH, true, "Proteo"), List.of(ness.languageName(), ness.locale(), ness.isTerminalLanguage(), ness.metaLanguage()));
	}

	@Test
	void definitionsTellWhereEachConceptIsDefined() throws Exception {
		Tara ness = new Checker("Ness").language();
		// definition returns the context a concept was registered with, where layer holds the
		// nested Java class name and file and line hold where the concept is defined.
		assertEquals(List.of("io.intino.datahub.graph.Broker$User", "Model.tara", 8), List.of(ness.definition("Broker.User").layer(), ness.definition("Broker.User").file(), ness.definition("Broker.User").line()));
		assertEquals(List.of("io.intino.datahub.graph.Data$File", 98), List.of(ness.definition("Data.File").layer(), ness.definition("Data.File").line()));
	}

	@Test
	void topLevelHoldsAtMostOneBrokerAndDatalakeAndOnlyNamedTerminals() throws Exception {
		Node event = new Node("Event", "Order");
		// Valid: several events and components, one Datalake and a named Terminal, with Broker
		// absent, so zero Brokers is allowed.
		assertFaults(model(event, new Node("Event", "Refund"), new Node("Component", "Line"), new Node("Component", "Tax"), datalake(eventTank(event)), new Node("Terminal", "shop")));
		// The same broker node is added twice, so it counts as two Broker components, while its
		// three parameters are all present and its own checks add nothing.
		Node broker = new Node("Broker").parameter("path", "b").parameter("port", 1).parameter("secondaryPort", 2);
		// Two Datalakes exceed the maximum of one and the unnamed Terminal breaks the Named rule;
		// all three faults are reported under the root.
		assertFaults(model(broker, broker, datalake(eventTank(event)), datalake(eventTank(event)), new Node("Terminal")),
				"model: component Broker wants 0 to 1", "model: component Datalake wants 0 to 1", "model: component Terminal must each have a name");
	}

	@Test
	void brokerTakesItsValuesByNameOrByPosition() throws Exception {
		// Values stand at positions that match names: path at 0, port by name, secondaryPort at 2,
		// and the bus takes all four values only by position.
		Node bus = new Node("Broker.Bridge.ExternalBus").parameter(0, "tcp://bus").parameter(1, "u").parameter(2, "p").parameter(3, "s");
		assertFaults(model(new Node("Broker").parameter(0, "b").parameter("port", 1).parameter(2, 2).parameter("implementation", new Object()).component(
				new Node("Broker.User").parameter("name", "ann").parameter(1, "secret"),
				new Node("Broker.Pipe").parameter(0, "in").parameter("destination", "out"),
				new Node("Broker.Bridge").parameter("topics", "a", "b").component(bus))));
		// path by name and port at position 1 leave secondaryPort missing. parameter(1) with no
		// values stores an empty list at position 1, where topics is read, so topics has zero
		// values. Broker.User gets two names at position 0, which fails the count 1 to 1, and the
		// Integer 7 as password, which fails STRING.
		assertFaults(model(new Node("Broker").parameter("path", "b").parameter(1, 1).component(
						new Node("Broker.Bridge").parameter("direction", "sideways").parameter(1), new Node("Broker.User").parameter(0, "ann", "bob").parameter(1, 7))),
				"Broker: parameter secondaryPort wants 1 to 1",
				"Broker.Bridge: component Broker.Bridge.ExternalBus wants 1 to 1",
				"Broker.Bridge: parameter direction must be one of [outgoing, incoming], not sideways",
				"Broker.Bridge: parameter topics wants at least 1",
				"Broker.User: parameter name wants 1 to 1",
				"Broker.User: parameter password wants STRING, not 7");
	}

	@Test
	void datalakeWantsAScaleTanksWithAspectsAndNamedContexts() throws Exception {
		Node event = new Node("Event", "Order");
		// Contexts nest here three deep: region holds city, which holds street. Region is both a
		// Datalake component and the tank's context.
		Node region = new Node("Datalake.Context", "region").component(new Node("Datalake.Context", "city").parameter("label", "City").component(new Node("Datalake.Context", "street")));
		// Event and sortingRequired are given at positions 0 and 1, and the tank carries three
		// aspects at once, each checked on its own.
		Node tank = new Node("Datalake.Tank", "orders").parameter(0, event).parameter(1, true)
				.aspect(new Node("Datalake.Tank.Set").parameter("type", "Singleton"), new Node("Datalake.Tank.Event"), new Node("Datalake.Tank.Contextual").parameter("context", region));
		assertFaults(model(event, datalake(tank).component(region)));
		// Path is at position 1, so scale Week is the only fault of Datalake itself. Tank bare has
		// no aspect, references a Component where an Event is wanted, and gives the String yes for
		// a boolean. Tank c shows the "as" prefix that a fault found inside an aspect carries.
		assertFaults(model(new Node("Datalake").parameter("scale", "Week").parameter(1, "lake").component(
						new Node("Datalake.Context").component(new Node("Datalake.Context")), new Node("Datalake.Tank", "bare").parameter("event", new Node("Component", "Line"))
								.parameter("sortingRequired", "yes"), new Node("Datalake.Tank", "c").parameter("event", event).aspect(new Node("Datalake.Tank.Contextual")))),
				"Datalake: component Datalake.Context must each have a name",
				"Datalake: component Datalake.Tank must each carry an aspect",
				"Datalake: parameter scale must be one of [Year, Month, Day, Hour, Minute], not Week",
				"Datalake.Context: component Datalake.Context must each have a name",
				"Datalake.Tank bare: parameter event must reference one of [Event], not Component Line",
				"Datalake.Tank bare: parameter sortingRequired wants BOOLEAN, not yes",
				"Datalake.Tank c as Datalake.Tank.Contextual: parameter context wants 1 to 1");
		// Tanks have no upper bound, so the message for zero tanks reads at least 1 rather than a
		// range.
		assertFaults(model(datalake()), "Datalake: component Datalake.Tank wants at least 1");
	}

	@Test
	void terminalsPublishAndSubscribeOnlyEventTanks() throws Exception {
		Node event = new Node("Event", "Order");
		Node orders = eventTank(event);
		Node region = new Node("Datalake.Context", "region");
		// plain carries only Datalake.Tank.Set, so it is a tank but not an event tank.
		Node plain = new Node("Datalake.Tank", "plain").parameter("event", event).aspect(new Node("Datalake.Tank.Set"));
		// Subscribe takes orders twice at position 0 and the repeat is accepted; AllowsBpmIn
		// references the region context.
		assertFaults(model(event, datalake(orders, plain).component(region), new Node("Terminal", "shop").component(new Node("Terminal.AllowsBpmIn").parameter("context", region),
				new Node("Terminal.Publish").parameter("tanks", orders), new Node("Terminal.Subscribe").parameter(0, orders, orders))));
		// The second Publish has no tanks, which puts Terminal shop at two Publish components
		// against a limit of one, and plain fails the event-tank reference.
		assertFaults(model(event, datalake(orders, plain), new Node("Terminal", "shop").component(new Node("Terminal.Publish").parameter("tanks", orders, plain), new Node("Terminal.Publish"))),
				"Terminal shop: component Terminal.Publish wants 0 to 1",
				"Terminal.Publish: parameter tanks must reference one of [Datalake.Tank.Event], not Datalake.Tank plain",
				"Terminal.Publish: parameter tanks wants at least 1");
	}

	@Test
	void eventsAndComponentsExtendTheirOwnKind() throws Exception {
		// Line nests a Component and a Component.Has that points at a separate Tax node.
		Node line = new Node("Component", "Line").parameter("multiple", true).component(new Node("Component", "Tax"), new Node("Component.Has").parameter("element", new Node("Component", "Tax")));
		Node order = new Node("Event", "Order");
		// BigOrder extends Order through parent by name and holds an Attribute, the Line component
		// itself, and an Event.Has with element at position 0 and multiple at 1. Discount names
		// its parent at position 0.
		assertFaults(model(order, line, new Node("Event", "BigOrder").aspect(new Node("Event.ExtensionOf").parameter("parent", order))
				.component(new Node("Attribute", "amount"), line, new Node("Event.Has").parameter(0, line).parameter(1, false)),
				new Node("Component", "Discount").aspect(new Node("Component.ExtensionOf").parameter(0, line))));
		// Each kind rejects the other kind: E extends a Component, its Event.Has points at an
		// Event, and C's ExtensionOf has no parent at all.
		assertFaults(model(new Node("Event", "E").aspect(new Node("Event.ExtensionOf").parameter("parent", line)).component(new Node("Event.Has").parameter("element", order).parameter("multiple", "yes")),
						new Node("Component", "C").aspect(new Node("Component.ExtensionOf"))),
				"Event E as Event.ExtensionOf: parameter parent must reference one of [Event], not Component Line",
				"Event.Has: parameter element must reference one of [Component], not Event Order",
				"Event.Has: parameter multiple wants BOOLEAN, not yes",
				"Component C as Component.ExtensionOf: parameter parent wants 1 to 1");
	}

	@Test
	void attributesTakeDataAspectsWithValuesOfTheirType() throws Exception {
		// One attribute may carry several Data aspects, with each value of the Java type its
		// aspect wants, such as Double for Real and Long for LongInteger.
		assertFaults(model(new Node("Event", "Order").component(new Node("Attribute", "a").aspect(new Node("Data.List"), new Node("Data.Real").parameter(0, 1.5)),
				new Node("Attribute", "b").aspect(new Node("Data.Integer").parameter("defaultValue", 1), new Node("Data.LongInteger").parameter("defaultValue", 2L), new Node("Data.Bool")),
				new Node("Attribute", "c").aspect(new Node("Data.Text").parameter("defaultValue", "x"), new Node("Data.Date").parameter("format", "yyyy"), new Node("Data.DateTime")),
				new Node("Attribute", "d").aspect(new Node("Data.Word").parameter("values", "on", "off"), new Node("Data.File").parameter("in", "body")))));
		// The Long 1L fails INTEGER but prints as 1, so the message looks the same as it would for
		// the Integer 1.
		assertFaults(model(new Node("Component", "Line").component(new Node("Attribute", "a").aspect(new Node("Data.Integer").parameter("defaultValue", 1L), new Node("Data.Word"), new Node("Data.File").parameter("in", "cookie")))),
				"Attribute a as Data.Integer: parameter defaultValue wants INTEGER, not 1",
				"Attribute a as Data.Word: parameter values wants at least 1",
				"Attribute a as Data.File: parameter in must be one of [body, path, form, header, query], not cookie");
	}

	@Test
	void checkingMarksNodesAsTheirDefinitionsAssume() throws Exception {
		Node user = new Node("Broker.User").parameter("name", "ann").parameter("password", "secret");
		Node text = new Node("Data.Text");
		Node attribute = new Node("Attribute", "note").aspect(text);
		// The model is checked first, because the assumptions set the stash name and flags only
		// while the checker walks it.
		assertFaults(model(new Node("Broker").parameter("path", "b").parameter("port", 1).parameter("secondaryPort", 2).component(user), new Node("Event", "Order").component(attribute)));
		// The stash name replaces the dot of Broker.User with $. Flags compare as sets, so their
		// order does not matter.
		assertEquals(List.of("Broker$User", Set.of(Tag.Instance)), List.of(user.stashNodeName(), user.flags()));
		// An Attribute inside an Event is flagged Component as well as Instance.
		assertEquals(Set.of(Tag.Component, Tag.Instance), attribute.flags());
		// Aspect nodes are marked by their own definition's assumptions too, here Terminal as well
		// as Instance.
		assertEquals(List.of("Data$Text", Set.of(Tag.Instance, Tag.Terminal)), List.of(text.stashNodeName(), text.flags()));
	}

	@Test
	void aNodeTypeThatNessDoesNotDefineIsAFault() throws Exception {
		// An unknown type and an unknown aspect each give a fault without stopping the check. The
		// aspect's fault names the node that carries it, Event E, not the aspect.
		assertFaults(model(new Node("Gateway", "g"), new Node("Event", "E").aspect(new Node("Data.Text")).aspect(new Node("Data.Blob"))), "Gateway g: Ness defines no Gateway", "Event E: Ness defines no Data.Blob");
	}
}

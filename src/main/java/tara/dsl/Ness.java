/*
 * Defines the Ness modelling language as a set of named definitions registered on a Tara-based
 * language object. The constructor first registers a root definition that accepts Broker,
 * Datalake, Terminal, Event and Component children. It then calls seven static loaders in a fixed
 * sequence, and each one adds the definitions for one area through the inherited def and context
 * builders. Every definition is built by the same chain: a context listing the kinds it applies
 * to, constraints for allowed components, parameters and aspects, assumptions that stash a node
 * name and mark the node, and a doc call naming a graph class. Definitions refer to one another
 * only by string keys such as Datalake.Context, so renaming a key means changing every place it is
 * written.
 */
package tara.dsl;

import io.intino.datahub.graph.rules.AspectRequired;
import io.intino.datahub.graph.rules.Named;
import io.intino.tara.dsl.Tara;
import io.intino.tara.lang.model.Primitive;
import io.intino.tara.lang.model.Rule;
import io.intino.tara.lang.model.Tag;
import io.intino.tara.lang.model.rules.Size;
import io.intino.tara.lang.model.rules.variable.NativeObjectRule;
import io.intino.tara.lang.model.rules.variable.NativeRule;
import io.intino.tara.lang.model.rules.variable.ReferenceRule;
import io.intino.tara.lang.model.rules.variable.WordRule;
import io.intino.tara.lang.semantics.Assumption;
import io.intino.tara.lang.semantics.Constraint;
import io.intino.tara.lang.semantics.constraints.RuleFactory;

import java.util.Arrays;
import java.util.Locale;

/**
 * The language object is the only state shared here: the nested loader classes hold no fields and
 * write every definition into the instance passed to them.
 */
public class Ness extends Tara {


	/**
	 * Registration happens entirely in the constructor, so a Ness instance is complete as soon as
	 * it is built and nothing needs to be called afterwards.
	 */
	public Ness() {
		// Root definition: the Size(0,1) rules allow at most one Broker and at most one Datalake,
		// Event and Component use Size(0, Integer.MAX_VALUE) so any number may appear, and
		// Terminal children carry a Named rule instead of a Size rule.
		def("").with(context(new String[]{""}).has(new Constraint[]{RuleFactory.component("Broker",Arrays.asList(new Rule[]{new Size(0,1)}),new Tag[]{Tag.Instance}),RuleFactory.component("Datalake",Arrays.asList(new Rule[]{new Size(0,1)}),new Tag[]{Tag.Instance}),RuleFactory.component("Terminal",Arrays.asList(new Rule[]{new Named()}),new Tag[]{Tag.Instance}),RuleFactory.component("Event",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.component("Component",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance})}).assume(new Assumption[]{RuleFactory.stashNodeName("")}).doc("","ness.Ness",0,"")); 
		// The loaders run in this order, but they only name other definitions by string key. For
		// example, the Datalake loader refers to "Event" before the Event loader has run.
		BrokerDefinitions.load(this);
		DatalakeDefinitions.load(this);
		TerminalDefinitions.load(this);
		EventDefinitions.load(this);
		ComponentDefinitions.load(this);
		AttributeDefinitions.load(this);
		DataAspectDefinitions.load(this);
	}


	/**
	 * Returns the fixed name Ness, the same name that appears in the root definition's doc entry.
	 */
	public String languageName() {
		return "Ness";
	}

	/**
	 * Always reports English, whatever the default locale of the running machine.
	 */
	public Locale locale() {
		return Locale.ENGLISH;
	}

	/**
	 * Returns true unconditionally; the Terminal tags on parameters and the isTerminal assumptions
	 * on aspects are set separately in each definition.
	 */
	public boolean isTerminalLanguage() {
		return true;
	}

	/**
	 * Names Proteo as the language this one is defined on; the value is a constant and nothing in
	 * this class reads it.
	 */
	public String metaLanguage() {
		return "Proteo";
	}

	/**
	 * Groups the message-broker definitions: the broker itself, its users, pipes and bridges, and
	 * the external bus a bridge connects to.
	 */
	private static class BrokerDefinitions  {

		/**
		 * Writes five definitions into the given language and returns nothing, so calling it twice
		 * would register the same keys again.
		 */
		private static void load(Ness ness) {
			// The fifth argument of each parameter call is its position index, running 0 to 3 here
			// (path, port, secondaryPort, implementation). The first three use Size(1,1) and so
			// must be given. Implementation uses Size(0,1) and is checked by a NativeObjectRule
			// keyed BrokerImplementation.
			ness.def("Broker").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Broker.User",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.component("Broker.Pipe",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.component("Broker.Bridge",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.parameter("path",Primitive.STRING,"",new Size(1,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("port",Primitive.INTEGER,"",new Size(1,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("secondaryPort",Primitive.INTEGER,"",new Size(1,1),2,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("implementation",Primitive.OBJECT,"",new Size(0,1),3,"io.intino.datahub.graph",new NativeObjectRule("BrokerImplementation"),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Broker"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Broker", "Model.tara", 3, "")); 
			// The nested key Broker.User becomes the stashed name Broker$User: each dot in the def
			// key is written as a dollar sign. The doc class name is that stashed name after the
			// io.intino.datahub.graph package prefix.
			ness.def("Broker.User").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("name",Primitive.STRING,"",new Size(1,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("password",Primitive.STRING,"",new Size(1,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Broker$User"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Broker$User", "Model.tara", 8, "")); 
			// Pipe holds two required string parameters, origin at index 0 and destination at
			// index 1; their contents are not checked beyond being present.
			ness.def("Broker.Pipe").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("origin",Primitive.STRING,"",new Size(1,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("destination",Primitive.STRING,"",new Size(1,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Broker$Pipe"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Broker$Pipe", "Model.tara", 11, "")); 
			// A bridge must contain exactly one ExternalBus (Size(1,1)). The optional direction
			// must be one of the two words in its WordRule. Topics, at index 1, is bounded by
			// Size(1, Integer.MAX_VALUE), so it needs at least one value with no practical upper
			// limit.
			ness.def("Broker.Bridge").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Broker.Bridge.ExternalBus",Arrays.asList(new Rule[]{new Size(1,1)}),new Tag[]{Tag.Instance}),RuleFactory.parameter("direction",Primitive.WORD,"",new Size(0,1),0,"io.intino.datahub.graph",new WordRule(Arrays.asList(new String[]{"outgoing", "incoming"})),new Tag[]{Tag.Terminal}),RuleFactory.parameter("topics",Primitive.STRING,"",new Size(1,Integer.MAX_VALUE),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Broker$Bridge"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Broker$Bridge", "Model.tara", 14, "")); 
			// Three dots in the key give Broker$Bridge$ExternalBus as the stashed name. All four
			// string parameters use Size(1,1), so none can be left out.
			ness.def("Broker.Bridge.ExternalBus").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("url",Primitive.STRING,"",new Size(1,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("user",Primitive.STRING,"",new Size(1,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("password",Primitive.STRING,"",new Size(1,1),2,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.parameter("sessionId",Primitive.STRING,"",new Size(1,1),3,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Broker$Bridge$ExternalBus"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Broker$Bridge$ExternalBus", "Model.tara", 15, "")); 
		}
	}

	/**
	 * Groups the datalake definitions: the datalake, its nested contexts, its tanks, and the three
	 * aspects a tank can take.
	 */
	private static class DatalakeDefinitions  {

		/**
		 * Registers six definitions. The three aspect definitions repeat the parameter constraints
		 * already declared inline in the Tank definition, so the two copies must be changed
		 * together.
		 */
		private static void load(Ness ness) {
			// Tanks are bounded by Size(1, Integer.MAX_VALUE) and AspectRequired, so a datalake
			// needs at least one tank. Scale must be one of five words from Year down to Minute,
			// and path is required.
			ness.def("Datalake").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Datalake.Context",Arrays.asList(new Rule[]{new Named()}),new Tag[]{Tag.Instance}),RuleFactory.component("Datalake.Tank",Arrays.asList(new Rule[]{new Size(1,Integer.MAX_VALUE),new AspectRequired()}),new Tag[]{Tag.Instance}),RuleFactory.parameter("scale",Primitive.WORD,"",new Size(1,1),0,"io.intino.datahub.graph",new WordRule(Arrays.asList(new String[]{"Year", "Month", "Day", "Hour", "Minute"})),new Tag[]{Tag.Terminal}),RuleFactory.parameter("path",Primitive.STRING,"",new Size(1,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Datalake"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Datalake", "Model.tara", 23, "")); 
			// Context lists itself as an allowed component, so contexts can nest to any depth,
			// each one under the Named rule. The label parameter is optional (Size(0,1)) and
			// carries a NativeRule.
			ness.def("Datalake.Context").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Datalake.Context",Arrays.asList(new Rule[]{new Named()}),new Tag[]{Tag.Instance}),RuleFactory.parameter("label",Primitive.STRING,"",new Size(0,1),0,"io.intino.datahub.graph",new NativeRule("","",Arrays.asList(new String[]{})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Datalake$Context"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Datalake$Context", "Model.tara", 26, "")); 
			// A tank must reference exactly one Event and may set sortingRequired. Its three
			// aspects are declared inline with their parameters. The third argument of an aspect
			// parameter repeats the aspect's short name, for example Set or Contextual.
			ness.def("Datalake.Tank").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("event","Event","",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Event"})),new Tag[]{Tag.Terminal}),RuleFactory.parameter("sortingRequired",Primitive.BOOLEAN,"",new Size(0,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.aspect("Datalake.Tank.Set",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("type",Primitive.WORD,"Set",new Size(0,1),0,"io.intino.datahub.graph",new WordRule(Arrays.asList(new String[]{"Multivalued","Singleton"})),new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Datalake.Tank.Event",true,false,new String[0],new String[0]),RuleFactory.aspect("Datalake.Tank.Contextual",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("context","Datalake.Context","Contextual",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Datalake.Context"})),new Tag[]{Tag.Terminal})})}).assume(new Assumption[]{RuleFactory.stashNodeName("Datalake$Tank"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Datalake$Tank", "Model.tara", 33, "")); 
			// As an aspect it uses the Aspect context rather than Concept and MetaConcept, and it
			// adds the isTerminal assumption. The optional type word is limited to Multivalued or
			// Singleton.
			ness.def("Datalake.Tank.Set").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("type",Primitive.WORD,"Set",new Size(0,1),0,"io.intino.datahub.graph",new WordRule(Arrays.asList(new String[]{"Multivalued","Singleton"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Datalake$Tank$Set"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Datalake$Tank$Set", "Model.tara", 38, "")); 
			// This aspect has an empty constraint array, so a tank marked with it gains no
			// parameters. Terminal Publish and Subscribe reference tanks through this key.
			ness.def("Datalake.Tank.Event").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{}).assume(new Assumption[]{RuleFactory.stashNodeName("Datalake$Tank$Event"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Datalake$Tank$Event", "Model.tara", 39, "")); 
			// A contextual tank must reference exactly one Datalake.Context by key, the same kind
			// of context that the datalake nests.
			ness.def("Datalake.Tank.Contextual").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("context","Datalake.Context","Contextual",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Datalake.Context"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Datalake$Tank$Contextual"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Datalake$Tank$Contextual", "Model.tara", 40, "")); 
		}
	}

	/**
	 * Groups the terminal definitions, which link terminals to datalake contexts and to event
	 * tanks.
	 */
	private static class TerminalDefinitions  {

		/**
		 * Registers four definitions; the three sub-definitions are the only components the
		 * Terminal definition lists.
		 */
		private static void load(Ness ness) {
			// Each of AllowsBpmIn, Publish and Subscribe is limited to Size(0,1), so a terminal
			// has at most one of each and may have none.
			ness.def("Terminal").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Terminal.AllowsBpmIn",Arrays.asList(new Rule[]{new Size(0,1)}),new Tag[]{Tag.Instance}),RuleFactory.component("Terminal.Publish",Arrays.asList(new Rule[]{new Size(0,1)}),new Tag[]{Tag.Instance}),RuleFactory.component("Terminal.Subscribe",Arrays.asList(new Rule[]{new Size(0,1)}),new Tag[]{Tag.Instance})}).assume(new Assumption[]{RuleFactory.stashNodeName("Terminal"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Terminal", "Model.tara", 42, "")); 
			// The single required parameter is a reference checked by a ReferenceRule that accepts
			// only Datalake.Context nodes.
			ness.def("Terminal.AllowsBpmIn").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("context","Datalake.Context","",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Datalake.Context"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Terminal$AllowsBpmIn"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Terminal$AllowsBpmIn", "Model.tara", 43, "")); 
			// Tanks takes one or more references (Size(1, Integer.MAX_VALUE)), and each must point
			// to a tank carrying the Datalake.Tank.Event aspect, not just any tank.
			ness.def("Terminal.Publish").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("tanks","Datalake.Tank.Event","",new Size(1,Integer.MAX_VALUE),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Datalake.Tank.Event"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Terminal$Publish"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Terminal$Publish", "Model.tara", 46, "")); 
			// Mirrors Publish exactly apart from its key and stashed name, so both take a
			// non-empty list of event-aspect tanks.
			ness.def("Terminal.Subscribe").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("tanks","Datalake.Tank.Event","",new Size(1,Integer.MAX_VALUE),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Datalake.Tank.Event"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Terminal$Subscribe"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Terminal$Subscribe", "Model.tara", 48, "")); 
		}
	}

	/**
	 * Groups the event definitions: the event node, its Has links to components, and the
	 * ExtensionOf aspect used for inheritance.
	 */
	private static class EventDefinitions  {

		/**
		 * Registers three definitions. Event.ExtensionOf appears both inline in Event and as its
		 * own aspect definition.
		 */
		private static void load(Ness ness) {
			// An event may contain any number of Attributes (tagged Component and Instance),
			// Components and Has links. Through the ExtensionOf aspect it must reference exactly
			// one parent Event.
			ness.def("Event").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Attribute",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Component,Tag.Instance}),RuleFactory.component("Component",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.component("Event.Has",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.aspect("Event.ExtensionOf",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("parent","Event","ExtensionOf",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Event"})),new Tag[]{Tag.Terminal})})}).assume(new Assumption[]{RuleFactory.stashNodeName("Event"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Event", "Model.tara", 51, "")); 
			// Has points to exactly one Component through its element reference, and its optional
			// multiple flag sits at index 1.
			ness.def("Event.Has").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("element","Component","",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Component"})),new Tag[]{Tag.Terminal}),RuleFactory.parameter("multiple",Primitive.BOOLEAN,"",new Size(0,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Event$Has"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Event$Has", "Model.tara", 54, "")); 
			// The parent reference accepts only Event, so an event can extend another event but
			// not a component.
			ness.def("Event.ExtensionOf").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("parent","Event","ExtensionOf",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Event"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Event$ExtensionOf"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Event$ExtensionOf", "Model.tara", 57, "")); 
		}
	}

	/**
	 * Groups the component definitions, which follow the same pattern as events, including Has
	 * links and an ExtensionOf aspect.
	 */
	private static class ComponentDefinitions  {

		/**
		 * Registers three definitions that differ from the event ones mainly in the extra multiple
		 * parameter on Component itself.
		 */
		private static void load(Ness ness) {
			// Component lists itself among its allowed components, so components can nest to any
			// depth. Unlike Event it has an optional multiple flag at index 0, and its ExtensionOf
			// parent must be a Component.
			ness.def("Component").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.component("Attribute",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Component,Tag.Instance}),RuleFactory.component("Component",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.component("Component.Has",Arrays.asList(new Rule[]{new Size(0,Integer.MAX_VALUE)}),new Tag[]{Tag.Instance}),RuleFactory.parameter("multiple",Primitive.BOOLEAN,"",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal}),RuleFactory.aspect("Component.ExtensionOf",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("parent","Component","ExtensionOf",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Component"})),new Tag[]{Tag.Terminal})})}).assume(new Assumption[]{RuleFactory.stashNodeName("Component"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Component", "Model.tara", 59, "")); 
			// Same layout as Event.Has: one required Component reference at index 0 and an
			// optional boolean at index 1.
			ness.def("Component.Has").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.parameter("element","Component","",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Component"})),new Tag[]{Tag.Terminal}),RuleFactory.parameter("multiple",Primitive.BOOLEAN,"",new Size(0,1),1,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Component$Has"), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Component$Has", "Model.tara", 63, "")); 
			// The stashed name Component$ExtensionOf follows the usual rule of turning the dot in
			// the key into a dollar sign.
			ness.def("Component.ExtensionOf").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("parent","Component","ExtensionOf",new Size(1,1),0,"io.intino.datahub.graph",new ReferenceRule(Arrays.asList(new String[]{"Component"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Component$ExtensionOf"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Component$ExtensionOf", "Model.tara", 66, "")); 
		}
	}

	/**
	 * Holds the single Attribute definition, which lists every Data aspect an attribute can take.
	 */
	private static class AttributeDefinitions  {

		/**
		 * Registers only Attribute; the Data aspects it names are registered afterwards by
		 * DataAspectDefinitions.
		 */
		private static void load(Ness ness) {
			// Ten Data aspects are declared inline; all except List add one optional parameter.
			// Default values use the primitive that matches the aspect, such as DOUBLE for Real
			// and LONG for LongInteger. Word requires at least one value, and File limits in to
			// five words. The extra isComponent assumption here matches the Component tag used
			// where Event and Component list Attribute.
			ness.def("Attribute").with(ness.context(new String[]{"Concept","MetaConcept"}).has(new Constraint[]{RuleFactory.aspect("Data.List",true,false,new String[0],new String[0]),RuleFactory.aspect("Data.Real",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.DOUBLE,"Real",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.Integer",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.INTEGER,"Integer",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.LongInteger",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.LONG,"LongInteger",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.Bool",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.BOOLEAN,"Bool",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.Text",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.STRING,"Text",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.Date",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("format",Primitive.STRING,"Date",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.DateTime",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("format",Primitive.STRING,"DateTime",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.Word",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("values",Primitive.STRING,"Word",new Size(1,Integer.MAX_VALUE),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}),RuleFactory.aspect("Data.File",true,false,new String[0],new String[0]).has(new Constraint[]{RuleFactory.parameter("in",Primitive.WORD,"File",new Size(0,1),0,"io.intino.datahub.graph",new WordRule(Arrays.asList(new String[]{"body", "path", "form", "header", "query"})),new Tag[]{Tag.Terminal})})}).assume(new Assumption[]{RuleFactory.stashNodeName("Attribute"), RuleFactory.isComponent(), RuleFactory.isInstance()}).doc("io.intino.datahub.graph.Attribute", "Model.tara", 68, "")); 
		}
	}

	/**
	 * Registers the ten standalone Data aspect definitions whose constraints repeat those declared
	 * inline in Attribute.
	 */
	private static class DataAspectDefinitions  {

		/**
		 * Every definition here uses the Aspect context and the isInstance and isTerminal
		 * assumptions; only the parameter and the key change.
		 */
		private static void load(Ness ness) {
			// List has no parameters, so it adds nothing to an attribute apart from the aspect
			// itself.
			ness.def("Data.List").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$List"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$List", "Model.tara", 71, "")); 
			// The stashed name Data$Real gives the doc class io.intino.datahub.graph.Data$Real by
			// the same package-prefix rule as every other definition.
			ness.def("Data.Real").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.DOUBLE,"Real",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$Real"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$Real", "Model.tara", 74, "")); 
			ness.def("Data.Integer").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.INTEGER,"Integer",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$Integer"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$Integer", "Model.tara", 77, "")); 
			ness.def("Data.LongInteger").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.LONG,"LongInteger",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$LongInteger"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$LongInteger", "Model.tara", 80, "")); 
			ness.def("Data.Bool").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.BOOLEAN,"Bool",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$Bool"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$Bool", "Model.tara", 83, "")); 
			ness.def("Data.Text").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("defaultValue",Primitive.STRING,"Text",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$Text"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$Text", "Model.tara", 86, "")); 
			// Date and DateTime both take an optional string format and put no further check on
			// its content.
			ness.def("Data.Date").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("format",Primitive.STRING,"Date",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$Date"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$Date", "Model.tara", 89, "")); 
			ness.def("Data.DateTime").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("format",Primitive.STRING,"DateTime",new Size(0,1),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$DateTime"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$DateTime", "Model.tara", 92, "")); 
			// Values uses Size(1, Integer.MAX_VALUE), so a Word attribute must list at least one
			// value.
			ness.def("Data.Word").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("values",Primitive.STRING,"Word",new Size(1,Integer.MAX_VALUE),0,"io.intino.datahub.graph",null,new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$Word"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$Word", "Model.tara", 95, "")); 
			// The in word must be one of body, path, form, header or query, and the same five are
			// repeated inline in Attribute.
			ness.def("Data.File").with(ness.context(new String[]{"Aspect"}).has(new Constraint[]{RuleFactory.parameter("in",Primitive.WORD,"File",new Size(0,1),0,"io.intino.datahub.graph",new WordRule(Arrays.asList(new String[]{"body", "path", "form", "header", "query"})),new Tag[]{Tag.Terminal})}).assume(new Assumption[]{RuleFactory.stashNodeName("Data$File"), RuleFactory.isInstance(), RuleFactory.isTerminal()}).doc("io.intino.datahub.graph.Data$File", "Model.tara", 98, "")); 
		}
	}
}

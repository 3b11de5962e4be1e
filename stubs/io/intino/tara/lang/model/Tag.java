// Stand-in for the Tara framework's Tag: the flags that assumptions put on a node.
package io.intino.tara.lang.model;

public enum Tag {
	Instance, Component, Terminal
}

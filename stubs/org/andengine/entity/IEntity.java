// Stand-in for the game engine (AndEngine): IEntity under its plain name.
package org.andengine.entity;

public interface IEntity extends org.andengine.c.c_2 {
}

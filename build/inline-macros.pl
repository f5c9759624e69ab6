#!/usr/bin/perl
# Inlines <macro name="x">value</macro> definitions of a res/ folder into each "@macro/x" use (aapt v1 has no macros).
use strict; use warnings; use File::Find;
my $res = shift; my %macro; my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $t = <$h>; close $h;
  while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $macro{$1} = $2 }
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $t = <$h>; close $h;
  my $o = $t;
  $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
  for (1..3) { $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge }
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w }
}
